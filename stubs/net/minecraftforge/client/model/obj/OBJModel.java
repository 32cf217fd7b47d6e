// Stand-in for Forge 28 (net.minecraftforge.client.model.obj.OBJModel): a plain replacement holding only what the mod calls.
package net.minecraftforge.client.model.obj;

public class OBJModel {
}
