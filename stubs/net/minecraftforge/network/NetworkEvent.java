// Stand-in for Forge 47's NetworkEvent.Context: a message received by the client; work runs at once.
package net.minecraftforge.network;

public class NetworkEvent {
	public static class Context {
		public NetworkDirection getDirection() {
			return NetworkDirection.PLAY_TO_CLIENT;
		}

		public void enqueueWork(Runnable work) {
			work.run();
		}

		public void setPacketHandled(boolean handled) {
		}
	}
}
