// Stand-in for Minecraft 1.14.4 (net.minecraft.network.PacketBuffer): a plain replacement holding only what the mod calls.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.math.BlockPos;

/**
 * Keeps bytes in a growable array with its own reader and writer indexes instead of a Netty
 * buffer, and several encodings below differ from the game's wire format.
 */
public class PacketBuffer {
    private byte[] data;
    private int readerIndex;
    private int writerIndex;

    public PacketBuffer() { this.data = new byte[64]; }
    public PacketBuffer(byte[] bytes) { this.data = bytes.clone(); this.writerIndex = bytes.length; }

    private void ensureWritable(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
    }
    private void ensureReadable(int n) {
        if (readerIndex + n > writerIndex) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
    }

    public int readableBytes() { return writerIndex - readerIndex; }
    public boolean isReadable() { return readableBytes() > 0; }
    public int readerIndex() { return readerIndex; }
    public int writerIndex() { return writerIndex; }
    public byte[] array() { return Arrays.copyOf(data, writerIndex); }

    public PacketBuffer writeByte(int value) { ensureWritable(1); data[writerIndex++] = (byte) value; return this; }
    public byte readByte() { ensureReadable(1); return data[readerIndex++]; }
    public short readUnsignedByte() { return (short) (readByte() & 0xFF); }
    public PacketBuffer writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public PacketBuffer writeShort(int value) { writeByte(value >> 8); return writeByte(value); }
    public short readShort() { return (short) ((readUnsignedByte() << 8) | readUnsignedByte()); }
    public PacketBuffer writeInt(int value) { writeShort(value >> 16); return writeShort(value); }
    public int readInt() { return (readShort() << 16) | (readShort() & 0xFFFF); }
    public PacketBuffer writeLong(long value) { writeInt((int) (value >> 32)); return writeInt((int) value); }
    public long readLong() { return ((long) readInt() << 32) | (readInt() & 0xFFFFFFFFL); }
    public PacketBuffer writeFloat(float value) { return writeInt(Float.floatToIntBits(value)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public PacketBuffer writeDouble(double value) { return writeLong(Double.doubleToLongBits(value)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }
    public PacketBuffer writeBytes(byte[] bytes) { ensureWritable(bytes.length); System.arraycopy(bytes, 0, data, writerIndex, bytes.length); writerIndex += bytes.length; return this; }
    public byte[] readBytes(int length) { ensureReadable(length); byte[] out = Arrays.copyOfRange(data, readerIndex, readerIndex + length); readerIndex += length; return out; }

    public PacketBuffer func_150787_b(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }
    public int func_150792_a() {
        int result = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            result |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return result;
    }

    public PacketBuffer func_179250_a(byte[] bytes) { func_150787_b(bytes.length); return writeBytes(bytes); }
    public byte[] func_179251_a() { return readBytes(func_150792_a()); }

    public PacketBuffer func_211400_a(String string, int maxLength) {
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength) throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength + ")");
        return func_179250_a(bytes);
    }
    public PacketBuffer func_180714_a(String string) { return func_211400_a(string, 32767); }
    public PacketBuffer writeString(String string) { return func_180714_a(string); }
    public String func_150789_c(int maxLength) {
        int length = func_150792_a();
        if (length > maxLength * 4) throw new IllegalArgumentException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
        if (length < 0) throw new IllegalArgumentException("The received encoded string buffer length is less than zero! Weird string!");
        String s = new String(readBytes(length), StandardCharsets.UTF_8);
        if (s.length() > maxLength) throw new IllegalArgumentException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }
    public String func_218666_n() { return func_150789_c(32767); }
    public String readString() { return func_218666_n(); }
    public String readString(int maxLength) { return func_150789_c(maxLength); }

    public PacketBuffer func_179252_a(UUID id) { writeLong(id.getMostSignificantBits()); return writeLong(id.getLeastSignificantBits()); }
    public UUID func_179253_g() { return new UUID(readLong(), readLong()); }

    public PacketBuffer func_179249_a(Enum<?> value) { return func_150787_b(value.ordinal()); }
    public PacketBuffer writeEnumValue(Enum<?> value) { return func_179249_a(value); }
    public <T extends Enum<T>> T func_179257_a(Class<T> enumClass) { return enumClass.getEnumConstants()[func_150792_a()]; }
    public <T extends Enum<T>> T readEnumValue(Class<T> enumClass) { return func_179257_a(enumClass); }

    /**
     * Writes three ints, twelve bytes, where the game packs the position into one long.
     */
    public PacketBuffer func_179255_a(BlockPos pos) { writeInt(pos.func_177958_n()); writeInt(pos.func_177956_o()); return writeInt(pos.func_177952_p()); }
    public PacketBuffer writeBlockPos(BlockPos pos) { return func_179255_a(pos); }
    public BlockPos func_179259_c() { return new BlockPos(readInt(), readInt(), readInt()); }
    public BlockPos readBlockPos() { return func_179259_c(); }

    /**
     * Writes a boolean, a VarInt length and then the bytes from func_74799_a, while the game
     * writes the tag directly and writes a single zero byte for null.
     */
    public PacketBuffer func_150786_a(CompoundNBT nbt) {
        if (nbt == null) return writeBoolean(false);
        writeBoolean(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            CompressedStreamTools.func_74799_a(nbt, out);
        } catch (Exception e) {
            throw new RuntimeException("Could not write compound tag", e);
        }
        return func_179250_a(out.toByteArray());
    }
    /**
     * Reads the tag with no size limit, unlike the game's reader.
     */
    public CompoundNBT func_150793_b() {
        if (!readBoolean()) return null;
        byte[] bytes = func_179251_a();
        try {
            return CompressedStreamTools.func_74796_a(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            throw new RuntimeException("Could not read compound tag", e);
        }
    }

    /**
     * Writes the whole saved compound, where the game writes the item id, the count and the share
     * tag.
     */
    public PacketBuffer func_150788_a(ItemStack stack) {
        if (stack.func_190926_b()) return writeBoolean(false);
        writeBoolean(true);
        return func_150786_a(stack.func_77955_b(new CompoundNBT()));
    }
    public ItemStack func_150791_c() {
        if (!readBoolean()) return ItemStack.field_190927_a;
        CompoundNBT nbt = func_150793_b();
        return nbt == null ? ItemStack.field_190927_a : ItemStack.func_199557_a(nbt);
    }
}
