// Stand-in for Forge 47's FMLClientSetupEvent: work queued with enqueueWork runs at once, on the one thread.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
	public void enqueueWork(Runnable work) {
		work.run();
	}
}
