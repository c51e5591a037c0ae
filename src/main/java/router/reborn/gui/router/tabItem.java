/*
 * Router GUI tab for the item filter, covering container slots 1 to 9 and two toggle buttons for
 * blacklist mode and metadata matching. Hiding moves those slots to y -25000 and Show puts them
 * back at y 46, so hidden slots sit far off screen. Draw labels the slot row and picks each
 * button's image and text from the inventory flags. A click flips a flag locally and sends it to
 * the server. The gui field must be set, by initGui or registerButtons, before any other call.
 */
package router.reborn.gui.router;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.gui.IItab;

public class tabItem implements IItab
{
    private GuiImageButton btnwhitelist;
    private GuiImageButton btnMetadata;
    private GuiRouter gui;

    @Override
    public void MouseMove(int MouseX, int MouseY) {
    }

    @Override
    public void MouseClick(int MouseX, int MouseY, int btn) {
    }

    @Override
    public void KeyPress(char typedChar, int keyCode) {
        if(Keyboard.isKeyDown(Keyboard.KEY_DELETE)) {
            gui.removeTab(this);
            // Hiding after removal moves the filter slots and buttons off screen so they do not
            // stay on the panel.
            HideContent(gui.field_147002_h);
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%d", gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 8, 6)));
            gui.Inventory.upgItemFilter = false;
        }
    }

    @Override
    public void Draw() {
        Slot slot = gui.field_147002_h.func_75139_a(1);
        // The label sits just above slot 1, at x = slot x - 1 and y = slot y - font height - 3;
        // e.g. a slot y of 46 and a font height of 9 give y 34.
        gui.field_146297_k.field_71466_p.func_78276_b("Item filter", slot.field_75223_e - 1, slot.field_75221_f - gui.field_146297_k.field_71466_p.field_78288_b - 3, 0x404040);
        btnwhitelist.setImageIndexes(gui.Inventory.itemBlacklist ? 8 : 7, 0);
        btnwhitelist.field_146126_j = gui.Inventory.itemBlacklist ? "Blacklist" : "Whitelist";

        btnMetadata.setImageIndexes(gui.Inventory.ignoreMetadata ? 2 : 1, 1);
        btnMetadata.field_146126_j = gui.Inventory.ignoreMetadata ? "Ignore Metadata" : "Use Metadata";
    }

    @Override
    public void ActionPerformed(GuiButton btn, int mouseButton) {
        // Ids 4 and 5 are the buttons made in registerButtons. Each case toggles its flag first,
        // then sends x:y:z:command:1 or 0, with command 10 for blacklist and 13 for metadata.
        switch(btn.field_146127_k) {
            case 4:
                gui.Inventory.itemBlacklist = !gui.Inventory.itemBlacklist;
                RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s", gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(),10, gui.Inventory.itemBlacklist ? 1 : 0)));
                break;
            case 5:
                gui.Inventory.ignoreMetadata = !gui.Inventory.ignoreMetadata;
                RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s", gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(),13, gui.Inventory.ignoreMetadata ? 1 : 0)));
                break;
        }
    }

    @Override
    public int registerButtons(int startIndx, GuiRouter gui)
    {
        // gui is stored first because HideContent reads it. The buttons must exist before
        // HideContent hides them, so the tab starts hidden.
        this.gui = gui;
        int k = (gui.field_146294_l - gui.xxSize) / 2;
        int l = (gui.field_146295_m - gui.yySize) / 2;
        btnwhitelist = new GuiImageButton(4, k + 153, l + 27, 17, 17, 7, 0);
        btnMetadata = new GuiImageButton(5, k + 133, l + 27, 17, 17, 2, 1);
        HideContent(gui.field_147002_h);
        gui.registerButton(btnwhitelist);
        gui.registerButton(btnMetadata);
        return 0;
    }

    @Override
    public ItemStack GetItem()
    {
        return new ItemStack(RouterReborn.itmITF, 1, 0);
    }

    @Override
    public void HideContent(Container cont) {
        // Move the filter slots off screen
        for(int j = 1; j < 10; j++) {
            Slot slot = gui.field_147002_h.func_75139_a(j);
            slot.field_75221_f = -25000;
        }
        btnwhitelist.field_146125_m = false;
        btnMetadata.field_146125_m = false;
    }

    @Override
    public void Show(Container cont) {
        for(int j = 1; j < 10; j++) {
            Slot slot = gui.field_147002_h.func_75139_a(j);
            // 84 - 38 = 46, the y of the filter row inside the panel.
            slot.field_75221_f = 84 -38;
        }
        btnwhitelist.field_146125_m = true;
        btnMetadata.field_146125_m = true;
    }

    @Override
    public void initGui(GuiRouter gui) {
        this.gui = gui;
    }

    @Override
    public void DrawTooltip() {
        btnwhitelist.DrawTooltips(gui.field_146297_k);
        btnMetadata.DrawTooltips(gui.field_146297_k);
    }

    @Override
    public void DrawBG() {
        int k = (gui.field_146294_l - gui.xxSize) / 2;
        int l = (gui.field_146295_m - gui.yySize) / 2;
        Slot slot = gui.field_147002_h.func_75139_a(1);
        // Draws the 162 x 18 strip from texture position (0, 238), nine slots of 18 pixels each,
        // one pixel up and left of slot 1 to frame the row. While the slots are hidden, the strip
        // follows slot 1 off screen.
        gui.func_73729_b(k + slot.field_75223_e - 1, l + slot.field_75221_f - 1, 0, 166 + 72, 162, 18);
    }

    @Override
    public String GetTooltip() {
        return "routerreborn".toLowerCase() + ":tab.itemfilter.name";
    }
}
