/*
 * Contract for a router GUI tab: input and button handlers, hiding and showing its content,
 * foreground, tooltip and background draw passes, button registration with GuiRouter, and an item
 * and tooltip key that identify it.
 */
package router.reborn.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import router.reborn.gui.router.GuiRouter;

public interface IItab {
    void MouseMove(int MouseX, int MouseY);
    void MouseClick(int MouseX, int MouseY, int btn);

    void KeyPress(char typedChar, int keyCode);

    void HideContent(Container cont);
    void Show(Container cont);
    void Draw();

    void DrawTooltip();

    void DrawBG();

    void ActionPerformed(GuiButton btn, int mouseButton);

    int registerButtons(int startIndx, GuiRouter gui);

    ItemStack GetItem();

    void initGui (GuiRouter gui);

    String GetTooltip();
}
