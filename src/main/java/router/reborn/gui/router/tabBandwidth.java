/*
 * Router GUI tab for the bandwidth upgrade. It only draws two lines of text and has no buttons or
 * slots, so its show, hide, tooltip, background and action hooks do nothing. Holding Delete
 * removes it and tells the server.
 */
package router.reborn.gui.router;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.gui.IItab;

public class tabBandwidth implements IItab
{
    private GuiRouter gui;

    @Override
    public void MouseMove(int MouseX, int MouseY) {
    }

    @Override
    public void MouseClick(int MouseX, int MouseY, int btn) {
    }

    @Override
    public void KeyPress(char typedChar, int keyCode) {
        // While Delete is held, removes the tab, sends command 8 with value 3 and clears
        // upgBandwidth locally.
        if(Keyboard.isKeyDown(Keyboard.KEY_DELETE)) {
            // No buttons were registered, so unlike the autoeject tab nothing needs unregistering
            // before removal.
            gui.removeTab(this);
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%d", gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 8, 3)));
            gui.Inventory.upgBandwidth = false;
        }
    }

    @Override
    public void HideContent(Container cont) {

    }

    @Override
    public void Show(Container cont) {

    }

    @Override
    public void Draw() {
        // The lines are 10 pixels apart and start at the same (8, 25) the other tabs use for their
        // titles.
        gui.field_146297_k.field_71466_p.func_78276_b("Bandwidth:", 8, 25, 0x404040);
        gui.field_146297_k.field_71466_p.func_78276_b("Transfer a stack at the time, ", 8, 35, 0x404040);
    }

    @Override
    public void DrawTooltip() {

    }

    @Override
    public void DrawBG() {

    }

    @Override
    public void ActionPerformed(GuiButton btn, int mouseButton) {

    }

    @Override
    public int registerButtons(int startIndx, GuiRouter gui)
    {
        return 0;
    }

    @Override
    public ItemStack GetItem()
    {
        // Tab icon: one itmBWT stack with damage 0.
        return new ItemStack(RouterReborn.itmBWT, 1, 0);
    }

    @Override
    public void initGui(GuiRouter gui) {
        this.gui = gui;
    }

    @Override
    public String GetTooltip() {
        return "routerreborn".toLowerCase() + ":tab.bandwidth.name";
    }
}
