// Stand-in for Minecraft 1.20.1's CompoundTag: named values of the kinds the mod uses (byte, int, double, string,
// list, compound), read and written in NBT's binary form for the network buffer and structure files.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public double m_128459_(String key) {
		return tags.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public boolean m_128471_(String key) {
		return m_128459_(key) != 0;
	}

	public int m_128451_(String key) {
		return (int) m_128459_(key);
	}

	public String m_128461_(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	/**
	 * Gives the list under the key, or an empty list, where Minecraft's get gives any tag, or null
	 * when the key is missing.
	 */
	public List<?> get(String key) {
		return tags.get(key) instanceof List<?> l ? l : List.of();
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			out.writeByte(type(e.getValue()));
			out.writeUTF(e.getKey());
			writeValue(out, e.getValue());
		}
		out.writeByte(0);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int type = in.readByte(); type != 0; type = in.readByte())
			tag.tags.put(in.readUTF(), readValue(in, type));
		return tag;
	}

	private static int type(Object v) {
		return v instanceof Byte ? 1 : v instanceof Integer ? 3 : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof List ? 9 : 10;
	}

	private static void writeValue(DataOutput out, Object v) throws IOException {
		if (v instanceof Byte b)
			out.writeByte(b);
		else if (v instanceof Integer i)
			out.writeInt(i);
		else if (v instanceof Double d)
			out.writeDouble(d);
		else if (v instanceof String s)
			out.writeUTF(s);
		else if (v instanceof List<?> l) {
			out.writeByte(l.isEmpty() ? 0 : type(l.get(0)));
			out.writeInt(l.size());
			for (Object o : l)
				writeValue(out, o);
		} else
			((CompoundTag) v).write(out);
	}

	/**
	 * Only byte, int, double, string, list and compound types are read here, and other NBT types
	 * throw, where Minecraft reads them all.
	 */
	private static Object readValue(DataInput in, int type) throws IOException {
		switch (type) {
			case 1:
				return in.readByte();
			case 3:
				return in.readInt();
			case 6:
				return in.readDouble();
			case 8:
				return in.readUTF();
			case 9:
				int elementType = in.readByte();
				List<Object> list = new ArrayList<>();
				for (int i = in.readInt(); i > 0; i--)
					list.add(readValue(in, elementType));
				return list;
			case 10:
				return read(in);
			default:
				throw new IOException("Unsupported tag type " + type);
		}
	}
}
