// Stand-in for Minecraft 1.20.1's SurfaceRules: rule sources and their sequence.
package net.minecraft.world.level.levelgen;

import java.util.List;

public class SurfaceRules {
	public static RuleSource m_198272_(RuleSource... rules) {
		return new SequenceRuleSource(List.of(rules));
	}

	public interface RuleSource {
	}

	public record SequenceRuleSource(List<RuleSource> f_189697_) implements RuleSource {
	}
}
