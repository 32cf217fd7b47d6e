// Stand-in for Forge 28 (net.minecraftforge.common.model.TRSRTransformation): a plain replacement holding only what the mod calls.
package net.minecraftforge.common.model;

public class TRSRTransformation {
}
