package com.teltavel.rsmc.screen

import com.mojang.blaze3d.platform.GlStateManager
import net.minecraft.client.gui.screen.Screen
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import kotlin.math.sign
import kotlin.ranges.coerceIn

/**
 * Fixed-height rows, with listHeight / slotHeight of them visible at once. currentScroll is the
 * index of the first visible element.
 */
abstract class RSMCGuiScrollingList(
    private val xPos: Int,
    private val yPos: Int,
    private val listWidth: Int,
    private val listHeight: Int,
    private val slotHeight: Int
) {
    /**
     * Kept in 0..size - itemsInView by mouseScrolled. It is reset to 0 when every element fits.
     */
    private var currentScroll = 0

    /**
     * Set only by drawScreen, so clicks act on whatever was hovered in the last rendered frame.
     */
    private var hoveredIndex: Int? = null

    abstract fun getSize(): Int

    // Clicked on an item. Ensure up to date state!
    /**
     * Executed when an element of the list is clicked.
     *
     * index: the index of the clicked element
     * button: the button that was used to click
     */
    abstract fun elementClicked(index: Int, button: Int)

    /**
     * Executed when the mouse is within bounds of an element and is hovering over it.
     *
     * index: the index hovered over
     * mouseX: the current x location of the mouse being hovered over
     * mouseY: the current y location of the mouse being hovered over
     */
    abstract fun elementMouseOver(index: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int)

    /**
     * Executed to render elements that are visible on screen.
     * Elements will be rendered with their top-left corner at the provided coordinates
     *
     * index: the index of the element to render
     * x: the x position to render at
     * y: the y position to render at
     */
    abstract fun renderElement(index: Int, x: Int, y: Int)

    /**
     * Executed whenever the parent gui has a mouse scroll
     *
     * left: the left boundary of the parent gui
     * top: the top boundary of the parent gui
     * mouseX: mouse x position
     * mouseY: mouse y position
     * amount: mouse wheel scroll amount
     */
    fun mouseScrolled(left: Int, top: Int, mouseX: Double, mouseY: Double, amount: Double): Boolean {

        val l = xPos + left
        val r = l + listWidth
        val t = yPos + top
        val b = t + listHeight
        // Both edges count as inside the list.
        if (mouseX < l || mouseX > r) {
            return false
        }
        if (mouseY < t || mouseY > b) {
            return false
        }

        // Integer division drops a partial row. For example, a height of 100 with 18-pixel slots
        // shows 5 rows.
        val itemsInView = listHeight / slotHeight
        val size = getSize()
        // Returning false when nothing can scroll lets the parent handle the wheel event.
        if (size <= itemsInView) {
            return false
        }
        val scrollMultiplier = if (Screen.hasControlDown()) 10 else 1
        // Only the sign of amount matters. A positive amount moves toward index 0, and holding
        // Ctrl moves 10 rows. For example, with 20 elements, 5 visible and scroll at 12, Ctrl plus
        // a negative amount gives 22, clamped to 15.
        currentScroll = (currentScroll - scrollMultiplier * amount.sign.toInt()).coerceIn(0, size - itemsInView)
        return true
    }

    /**
     * Executed whenever the parent gui has a mouse click
     *
     * button: the button that was clicked
     */
    fun mouseClicked(button: Int): Boolean {
        // Uses the hover recorded at the last draw, not the current mouse position.
        val hoveredIndex = hoveredIndex ?: return false
        elementClicked(hoveredIndex, button)
        return true
    }

    /**
     * Simply renders the list of items similarly to how ContainerScreen#render works
     *
     * left: the left boundary of the parent gui
     * top: the top boundary of the parent gui
     * mouseX: mouse x position
     * mouseY: mouse y position
     */
    fun drawScreen(left: Int, top: Int, mouseX: Int, mouseY: Int, screenWidth: Int, screenHeight: Int) {
        GlStateManager.disableLighting()
        GlStateManager.disableDepthTest()
        // Alpha writes are off while rows draw and are restored at the end.
        GlStateManager.colorMask(true, true, true, false)
        // Cleared every frame so a hover does not outlive the mouse leaving the list.
        hoveredIndex = null

        val slotLeft = left + xPos
        val slotRight = slotLeft + listWidth
        val itemsInView = listHeight / slotHeight
        val size = getSize()
        // The list may have shrunk to fit since the last scroll.
        if (size <= itemsInView) {
            currentScroll = 0
        }

        for(index in 0 until itemsInView) {
            val elemIndex = index + currentScroll
            // Guards rows past the end when the list shrank but still needs scrolling.
            if (elemIndex < size) {
                val slotTop = top + yPos + (index * slotHeight)
                renderElement(elemIndex, slotLeft, slotTop)
                val slotBottom = slotTop + slotHeight
                // Check if hovering over the element
                if (slotLeft <= mouseX && slotRight >= mouseX) {
                    // Edges are inclusive, so on a shared border the lower row overwrites the
                    // upper one.
                    if (slotTop <= mouseY && slotBottom >= mouseY) {
                        hoveredIndex = elemIndex
                        fill(slotLeft, slotTop, slotRight, slotBottom, 255, 255, 255, 48) // Render overlay for element under mouse
                    }
                }
            }
        }

        // Runs once after the loop, so at most one element gets the callback per frame.
        hoveredIndex?.let { elementMouseOver(it, mouseX, mouseY, screenWidth, screenHeight) }
        GlStateManager.colorMask(true, true, true, true)
        GlStateManager.enableDepthTest()
        GlStateManager.enableLighting()
    }

    /*
     * Renders a simple rectangle on screen with the provided colors
     *
     * left: left boundary
     * top: top boundary
     * right: right boundary
     * bottom: bottom boundary
     * r: red value 0-255
     * g: green value 0-255
     * b: blue value 0-255
     * a: alpha value 0-255
     */
    fun fill(left: Int, top: Int, right: Int, bottom: Int, r: Int, g: Int, b: Int, a: Int = 255) { // Fills a rectangle with the parameterized color
        val tessellator = Tessellator.func_178181_a()
        val buffer = tessellator.func_178180_c()
        GlStateManager.enableBlend()
        GlStateManager.disableTexture()
        GlStateManager.blendFuncSeparate(
            GlStateManager.SourceFactor.SRC_ALPHA,
            GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA,
            GlStateManager.SourceFactor.ONE,
            GlStateManager.DestFactor.ZERO
        )
        // Alpha 48 gives about a 19% tint over what is already drawn.
        GlStateManager.color4f((r / 255.0f), (g / 255.0f), (b / 255.0f), (a / 255.0f))
        buffer.func_181668_a(7, DefaultVertexFormats.field_181705_e)
        buffer.func_181662_b(right.toDouble(), top.toDouble(), 0.0).func_181675_d()
        buffer.func_181662_b(left.toDouble(), top.toDouble(), 0.0).func_181675_d()
        buffer.func_181662_b(left.toDouble(), bottom.toDouble(), 0.0).func_181675_d()
        buffer.func_181662_b(right.toDouble(), bottom.toDouble(), 0.0).func_181675_d()
        tessellator.func_78381_a()
        GlStateManager.enableTexture()
        GlStateManager.disableBlend()
    }

}
