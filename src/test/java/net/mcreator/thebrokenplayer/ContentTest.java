/*
 * Checks registered blocks and the music disc. It also checks that every sound, structure and
 * advancement name used in the procedure sources resolves. To do this, it scans those sources with
 * regular expressions and looks each match up in the live registries.
 */
package net.mcreator.thebrokenplayer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModBlocks;
import net.mcreator.thebrokenplayer.init.TheBrokenPlayerModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraftforge.registries.ForgeRegistries;

class ContentTest {
	@Test
	void bloodBlockBlocksAllLightWhereverItStands() throws Exception {
		Host host = new Host();
		Block blood = TheBrokenPlayerModBlocks.BLOOD_BLOCK.get();
		assertSame(blood, ((BlockItem) TheBrokenPlayerModItems.BLOOD_BLOCK.get()).m_40614_());
		assertEquals(2f, blood.properties.destroyTime);
		assertEquals(10f, blood.properties.explosionResistance);
		// The same value at two unrelated positions shows that the result does not depend on where
		// the block stands.
		for (BlockPos pos : List.of(new BlockPos(0, 70, 0), new BlockPos(-300, 5, 12)))
			assertEquals(15, blood.m_7753_(blood.m_49966_(), host.level, pos));
	}

	@Test
	void missingTextureBlockIsPlaceable() throws Exception {
		Host host = new Host();
		Block block = TheBrokenPlayerModBlocks.MISSING_TEXTRUE.get();
		host.level.m_7731_(new BlockPos(3, 64, 3), block.m_49966_(), 3);
		assertSame(block, host.level.m_8055_(new BlockPos(3, 64, 3)).m_60734_());
		// The printed block line confirms the placement, giving the id and the coordinates.
		assertTrue(host.printed("[block] the_broken_player:missing_textrue at 3 64 3"));
	}

	@Test
	void discPlaysItsSound() throws Exception {
		new Host();
		RecordItem disc = (RecordItem) TheBrokenPlayerModItems.TO_LATE.get();
		assertEquals(ResourceLocation.parse("the_broken_player:tolate"), disc.m_43051_().m_11660_());
		assertSame(ForgeRegistries.SOUND_EVENTS.getValue(ResourceLocation.parse("the_broken_player:tolate")), disc.m_43051_());
	}

	@Test
	void everyNamedSoundStructureAndAdvancementResolves() throws Exception {
		Host host = new Host();
		String sounds = Files.readString(Path.of("src/main/resources/assets/the_broken_player/sounds.json"));
		int names = 0;
		for (Path file : Files.list(Path.of("src/main/java/net/mcreator/thebrokenplayer/procedures")).toList()) {
			String source = Files.readString(file);
			// Only ids passed as a string literal to ResourceLocation.parse inside
			// SOUND_EVENTS.getValue are found. Sounds named any other way are not checked.
			Matcher sound = Pattern.compile("SOUND_EVENTS\\s*\\.getValue\\(ResourceLocation\\.parse\\(\"([^\"]+)\"").matcher(source);
			while (sound.find()) {
				ResourceLocation id = ResourceLocation.parse(sound.group(1));
				assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(id), id.toString());
				// Besides being registered, any id outside the minecraft namespace must have its
				// path in quotes in sounds.json. This is a plain text search, so the quoted path
				// anywhere in that file satisfies it.
				assertTrue(id.m_135827_().equals("minecraft") || sounds.contains("\"" + id.m_135815_() + "\""), id.toString());
				names++;
			}
			// Any the_broken_player location built with fromNamespaceAndPath in a procedure is
			// treated as a structure template and must place successfully.
			Matcher structure = Pattern.compile("fromNamespaceAndPath\\(\"the_broken_player\", \"([^\"]+)\"\\)").matcher(source);
			while (structure.find()) {
				// names also moves the origin 10 blocks along x for each match, so templates land
				// apart. For example, with 31 earlier matches the template goes at x 410.
				BlockPos at = new BlockPos(100 + 10 * names++, 80, 0);
				assertTrue(host.level.m_215082_().m_230359_(ResourceLocation.fromNamespaceAndPath("the_broken_player", structure.group(1))).m_230328_(host.level, at, at,
						new StructurePlaceSettings(), RandomSource.m_216327_(), 3), structure.group(1));
			}
			Matcher advancement = Pattern.compile("m_136041_\\(ResourceLocation\\.parse\\(\"([^\"]+)\"").matcher(source);
			while (advancement.find()) {
				assertNotNull(host.server.m_129889_().m_136041_(ResourceLocation.parse(advancement.group(1))), advancement.group(1));
				names++;
			}
		}
		// Requiring more than 30 matches stops the test from passing when the patterns match
		// nothing.
		assertTrue(names > 30);
	}

	@Test
	void crossIsPlacedAndAnAdvancementIsAwardedOnce() throws Exception {
		Host host = new Host();
		host.level.m_215082_().m_230359_(ResourceLocation.parse("the_broken_player:cross")).m_230328_(host.level, new BlockPos(0, 70, 0), new BlockPos(0, 70, 0),
				new StructurePlaceSettings(), RandomSource.m_216327_(), 3);
		assertTrue(host.printed("[block] minecraft:oak_planks at 1 74 0"));
		assertTrue(host.printed("[block] minecraft:oak_planks at 2 73 0"));
		// Event 42 runs twice, but the saveus advancement is announced only once.
		host.gameEvent(42);
		host.gameEvent(42);
		assertEquals(1, host.server.lines.stream().filter(l -> l.equals("[advancement] Player has made the advancement the_broken_player:saveus")).count());
	}
}
