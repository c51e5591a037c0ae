/*
 * Router GUI tab that explains the thorough upgrade with three lines of fixed text. Holding Delete
 * during a key event removes the tab and tells the server, via command 8 with argument 5 at the
 * router's position, to take the upgrade out. It then clears upgThorow on the client-side
 * inventory. gui must be set by initGui before drawing or key handling.
 */
package router.reborn.gui.router;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.gui.IItab;

public class tabThorough implements IItab {

    private GuiRouter gui;

    @Override
    public void MouseMove(int mx, int my) {
    }

    @Override
    public void MouseClick(int mx, int my, int button) {
    }

    @Override
    public void KeyPress(char keyChar, int keyID) {
        // Reads the LWJGL key state directly, so the trigger is Delete being held, whichever key
        // produced the event.
        if (Keyboard.isKeyDown(Keyboard.KEY_DELETE)) {
            gui.removeTab(this);
            // For a router at (10, 64, -3) this sends "10:64:-3:8:5"; the tab for the other
            // upgrade uses 4 in the same place.
            RouterReborn.network.sendToServer(new RouterNetPackage(
                    String.format("%d:%d:%d:%d:%d",
                    gui.Inventory.func_174877_v().func_177958_n(),
                    gui.Inventory.func_174877_v().func_177956_o(),
                    gui.Inventory.func_174877_v().func_177952_p(),
                    8,
                    5
            )));
            // Updates the client copy at once so the GUI stays consistent with the removal just
            // requested.
            gui.Inventory.upgThorow = false;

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
        gui.field_146297_k.field_71466_p.func_78276_b("Thorough:", 8, 25, 4210752);
        gui.field_146297_k.field_71466_p.func_78276_b(" Will fill up one machine/chest", 8, 35, 4210752);
        gui.field_146297_k.field_71466_p.func_78276_b(" before moving on.", 8, 45, 4210752);
    }

    @Override
    public void DrawTooltip() {
    }

    @Override
    public void DrawBG() {
    }

    @Override
    public void ActionPerformed(GuiButton button, int mouseButtom) {
    }

    @Override
    public int registerButtons(int nextid, GuiRouter gui) {

        // Adds no buttons and returns 0.
        return 0;
    }

    @Override
    public ItemStack GetItem() {
        return new ItemStack(RouterReborn.itmTH, 1, 0);
    }

    @Override
    public void initGui(GuiRouter gui) {
        this.gui = gui;
    }

    @Override
    public String GetTooltip() {
        return ("routerreborn".toLowerCase() + ":tab.thorough.name");
    }

}
