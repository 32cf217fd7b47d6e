/*
 * Builds a texture from an in-memory Base64 image string and ignores the resource manager it is
 * given. The string is decoded to bytes and read as a NativeImage. Texture storage for this
 * texture's id is then prepared at the image's width and height, and the image is uploaded
 * starting at the origin.
 */
package com.teltavel.rsmc.client

import com.mojang.blaze3d.platform.TextureUtil
import java.io.ByteArrayInputStream
import javax.xml.bind.DatatypeConverter
import net.minecraft.client.renderer.texture.NativeImage
import net.minecraft.client.renderer.texture.SimpleTexture
import net.minecraft.resources.IResourceManager
import net.minecraft.util.ResourceLocation
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.api.distmarker.OnlyIn

@OnlyIn(Dist.CLIENT)
class Base64Texture(private val imageString: String, textureResourceLocation: ResourceLocation): SimpleTexture(textureResourceLocation) {

    override fun func_195413_a(manager: IResourceManager) {
        // Both the stream and the image are closed by use blocks once the upload finishes, even
        // when decoding fails.
        ByteArrayInputStream(DatatypeConverter.parseBase64Binary(imageString)).use { input ->
            NativeImage.func_195713_a(input).use {
                val i = this.func_110552_b()
                TextureUtil.prepareImage(i, it.func_195702_a(), it.func_195714_b())
                it.func_195697_a(0, 0, 0, false)
            }
        }
    }
}
