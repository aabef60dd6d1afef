// Stand-in for Forge 47's FMLCommonSetupEvent: work queued with enqueueWork runs at once, on the one thread.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
