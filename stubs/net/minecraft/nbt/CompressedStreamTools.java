// Stand-in for Minecraft 1.14.4 (net.minecraft.nbt.CompressedStreamTools): a plain replacement holding only what the mod calls.
package net.minecraft.nbt;

public class CompressedStreamTools {
    public static CompoundNBT func_74796_a(java.io.InputStream in) throws java.io.IOException {
        try (java.io.DataInputStream d = new java.io.DataInputStream(new java.io.BufferedInputStream(new java.util.zip.GZIPInputStream(in)))) { return func_74794_a(d); }
    }
    public static void func_74799_a(CompoundNBT nbt, java.io.OutputStream out) throws java.io.IOException {
        try (java.io.DataOutputStream d = new java.io.DataOutputStream(new java.io.BufferedOutputStream(new java.util.zip.GZIPOutputStream(out)))) { func_74800_a(nbt, d); }
    }
    /**
     * No size limit is kept while reading here, unlike the game, which stops a read that goes over
     * its byte budget.
     */
    public static CompoundNBT func_74794_a(java.io.DataInput in) throws java.io.IOException {
        byte t = in.readByte();
        if (t != 10) throw new java.io.IOException("Root tag must be a named compound tag");
        in.readUTF();
        return (CompoundNBT) INBT.read(t, in);
    }
    public static CompoundNBT read(java.io.DataInput in) throws java.io.IOException { return func_74794_a(in); }
    public static void func_74800_a(CompoundNBT nbt, java.io.DataOutput out) throws java.io.IOException {
        out.writeByte(nbt.func_74732_a()); out.writeUTF(""); nbt.func_74734_a(out);
    }
    public static void write(CompoundNBT nbt, java.io.DataOutput out) throws java.io.IOException { func_74800_a(nbt, out); }
}
