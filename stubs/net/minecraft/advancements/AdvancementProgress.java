// Stand-in for Minecraft 1.20.1's AdvancementProgress: the criteria granted so far.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

public class AdvancementProgress {
	private final List<String> remaining;

	public AdvancementProgress(Advancement advancement) {
		this.remaining = new ArrayList<>(advancement.criteria());
	}

	/**
	 * Needs every criterion granted; the game's requirement groups are absent.
	 */
	public boolean m_8193_() {
		return remaining.isEmpty();
	}

	public Iterable<String> m_8219_() {
		return new ArrayList<>(remaining);
	}

	public boolean m_8196_(String criterion) {
		return remaining.remove(criterion);
	}
}
