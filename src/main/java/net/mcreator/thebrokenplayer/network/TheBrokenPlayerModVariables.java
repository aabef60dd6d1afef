/*
 * Holds one world-wide set of flags and counters that persist with the world and are mirrored to
 * clients. On a server accessor, get finds or creates the stored MapVariables under DATA_NAME; on
 * any other accessor it returns the static clientSide copy. After changing a field, code calls
 * syncData, which sends the whole object as a type-0 SavedDataSyncMessage to all players. The
 * client handler then replaces clientSide with the decoded copy. The message is registered during
 * common setup, before any sync can be sent.
 */
package net.mcreator.thebrokenplayer.network;

import java.util.function.Supplier;

import net.mcreator.thebrokenplayer.TheBrokenPlayerMod;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TheBrokenPlayerModVariables {
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Links encoder, decoder constructor and handler. buffer and the FriendlyByteBuf
		// constructor must write and read the same fields in the same order.
		TheBrokenPlayerMod.addNetworkMessage(SavedDataSyncMessage.class, SavedDataSyncMessage::buffer, SavedDataSyncMessage::new, SavedDataSyncMessage::handler);
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "the_broken_player_mapvars";
		/**
		 * Only active and loc start true; every other flag starts false and each counter starts at
		 * 0. The client copy shows these same defaults until its first sync arrives.
		 */
		public boolean active = true;
		public boolean Alex = false;
		public boolean blackp = false;
		public boolean chat = false;
		public boolean crash = false;
		public boolean cry = false;
		public boolean damagezero = false;
		public double destory = 0;
		public boolean eventsteve = false;
		public boolean eyes = false;
		public boolean ground2 = false;
		public boolean hight = false;
		public boolean itishere = false;
		public boolean kick = false;
		public boolean loc = true;
		public boolean seeyou = false;
		public boolean sky = false;
		public boolean stalkerspwan1 = false;
		public boolean Stalkery = false;
		public double StalkerY = 0;
		public boolean Stalkspwan = false;
		public boolean steverun = false;
		public double timer = 0;
		public boolean tracker = false;
		public boolean watch = false;
		public boolean watchzero = false;
		public boolean Zero = false;
		public double zerodestroy = 0;
		public double zeronumer = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		/**
		 * Each key here must match the key written by the save method below. A field added to only
		 * one of the two is lost on reload and never reaches clients. Flags and double counters
		 * use different getter and setter calls, so a field's type must agree on both sides.
		 */
		public void read(CompoundTag nbt) {
			active = nbt.m_128471_("active");
			Alex = nbt.m_128471_("Alex");
			blackp = nbt.m_128471_("blackp");
			chat = nbt.m_128471_("chat");
			crash = nbt.m_128471_("crash");
			cry = nbt.m_128471_("cry");
			damagezero = nbt.m_128471_("damagezero");
			destory = nbt.m_128459_("destory");
			eventsteve = nbt.m_128471_("eventsteve");
			eyes = nbt.m_128471_("eyes");
			ground2 = nbt.m_128471_("ground2");
			hight = nbt.m_128471_("hight");
			itishere = nbt.m_128471_("itishere");
			kick = nbt.m_128471_("kick");
			loc = nbt.m_128471_("loc");
			seeyou = nbt.m_128471_("seeyou");
			sky = nbt.m_128471_("sky");
			stalkerspwan1 = nbt.m_128471_("stalkerspwan1");
			Stalkery = nbt.m_128471_("Stalkery");
			StalkerY = nbt.m_128459_("StalkerY");
			Stalkspwan = nbt.m_128471_("Stalkspwan");
			steverun = nbt.m_128471_("steverun");
			timer = nbt.m_128459_("timer");
			tracker = nbt.m_128471_("tracker");
			watch = nbt.m_128471_("watch");
			watchzero = nbt.m_128471_("watchzero");
			Zero = nbt.m_128471_("Zero");
			zerodestroy = nbt.m_128459_("zerodestroy");
			zeronumer = nbt.m_128459_("zeronumer");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128379_("active", active);
			nbt.m_128379_("Alex", Alex);
			nbt.m_128379_("blackp", blackp);
			nbt.m_128379_("chat", chat);
			nbt.m_128379_("crash", crash);
			nbt.m_128379_("cry", cry);
			nbt.m_128379_("damagezero", damagezero);
			nbt.m_128347_("destory", destory);
			nbt.m_128379_("eventsteve", eventsteve);
			nbt.m_128379_("eyes", eyes);
			nbt.m_128379_("ground2", ground2);
			nbt.m_128379_("hight", hight);
			nbt.m_128379_("itishere", itishere);
			nbt.m_128379_("kick", kick);
			nbt.m_128379_("loc", loc);
			nbt.m_128379_("seeyou", seeyou);
			nbt.m_128379_("sky", sky);
			nbt.m_128379_("stalkerspwan1", stalkerspwan1);
			nbt.m_128379_("Stalkery", Stalkery);
			nbt.m_128347_("StalkerY", StalkerY);
			nbt.m_128379_("Stalkspwan", Stalkspwan);
			nbt.m_128379_("steverun", steverun);
			nbt.m_128347_("timer", timer);
			nbt.m_128379_("tracker", tracker);
			nbt.m_128379_("watch", watch);
			nbt.m_128379_("watchzero", watchzero);
			nbt.m_128379_("Zero", Zero);
			nbt.m_128347_("zerodestroy", zerodestroy);
			nbt.m_128347_("zeronumer", zeronumer);
			return nbt;
		}

		/**
		 * The first call runs on every side. The packet goes to all players only when world is a
		 * Level and its m_5776_ check is false, so other accessors send nothing. Each send carries
		 * the full object, not just the changed fields.
		 */
		public void syncData(LevelAccessor world) {
			this.m_77762_();
			if (world instanceof Level && !world.m_5776_())
				TheBrokenPlayerMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new SavedDataSyncMessage(0, this));
		}

		/**
		 * The network handler replaces this field wholesale rather than updating it in place. A
		 * reference kept by client code therefore still points at the old copy after the next
		 * sync.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Looks up the stored data named DATA_NAME through this accessor chain. If it is
				// found, it is decoded with load; otherwise the no-argument constructor builds a
				// default instance.
				return serverLevelAcc.m_6018_().m_7654_().m_129783_().m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static class SavedDataSyncMessage {
		private final int type;
		private SavedData data;

		public SavedDataSyncMessage(FriendlyByteBuf buffer) {
			this.type = buffer.readInt();
			CompoundTag nbt = buffer.m_130260_();
			// When the tag reads back as null, data stays null and the handler then ignores the
			// message.
			if (nbt != null) {
				this.data = new MapVariables();
				if (this.data instanceof MapVariables mapVariables)
					mapVariables.read(nbt);
			}
		}

		public SavedDataSyncMessage(int type, SavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(SavedDataSyncMessage message, FriendlyByteBuf buffer) {
			buffer.writeInt(message.type);
			if (message.data != null)
				buffer.m_130079_(message.data.m_7176_(new CompoundTag()));
		}

		public static void handler(SavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// Runs on the main thread through enqueueWork. Only the receiving client applies
				// the copy, so a message arriving at the server is marked handled and dropped.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					if (message.type == 0)
						MapVariables.clientSide = (MapVariables) message.data;
				}
			});
			context.setPacketHandled(true);
		}
	}
}
