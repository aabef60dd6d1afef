// Stand-in for Minecraft 1.20.1's StructureTemplateManager: reads data/<namespace>/structures/<path>.nbt (gzipped
// NBT) from the class path; a name with no file gives an empty template.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	public StructureTemplate m_230359_(ResourceLocation id) {
		return templates.computeIfAbsent(id, key -> {
			StructureTemplate template = new StructureTemplate();
			try (InputStream in = StructureTemplateManager.class.getResourceAsStream("/data/" + key.m_135827_() + "/structures/" + key.m_135815_() + ".nbt")) {
				if (in != null) {
					DataInputStream data = new DataInputStream(new GZIPInputStream(in));
					data.readByte();
					data.readUTF();
					template.load(CompoundTag.read(data));
				}
			} catch (IOException e) {
				// A corrupt file throws here, where Minecraft logs the error and goes on without
				// that template.
				throw new UncheckedIOException(e);
			}
			return template;
		});
	}
}
