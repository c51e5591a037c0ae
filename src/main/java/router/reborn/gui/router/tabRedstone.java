/*
 * Router GUI tab for choosing how the router reacts to redstone or emits it, picked from a
 * scrolling list of seven modes. registerButtons must run first: it builds the list and its two
 * scroll buttons, hides them and registers them with the GUI. Show and HideContent then toggle the
 * visibility of those same three widgets. A list click writes the chosen mode into the client-side
 * inventory and sends it to the server as command 9 at the router's block position.
 */
package router.reborn.gui.router;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.init.Items;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.gui.IItab;

public class tabRedstone implements IItab {

    /**
     * Assigned in both registerButtons and initGui; every other method reads the router inventory
     * and the client through it.
     */
    private GuiRouter gui;
    private GuiCustomList lst;
    private GuiImageButton btnup;
    private GuiImageButton btndown;

    @Override
    public void MouseMove(int mx, int my) {
    }

    @Override
    public void MouseClick(int mx, int my, int button) {
    }

    @Override
    public void KeyPress(char keyChar, int keyID) {
    }

    @Override
    public void HideContent(Container cont) {
        // Sets the visibility flag of the list and both scroll buttons; Show reverses it.
        lst.field_146125_m = false;
        btnup.field_146125_m = false;
        btndown.field_146125_m = false;
    }

    @Override
    public void Show(Container cont) {
        lst.field_146125_m = true;
        btnup.field_146125_m = true;
        btndown.field_146125_m = true;
        // Passes the current mode as decimal text, the same form as the second argument of each
        // entry added in registerButtons, so mode 3 is written as "3".
        lst.selectFromText(String.format("%d", gui.Inventory.redstoneType));
        // Replaces the list's display text with a note that these modes leave auto-eject alone.
        lst.field_146126_j = "Redstone will not affect Autoeject.";
    }

    @Override
    public void Draw() {
    }

    @Override
    public void DrawTooltip() {
        lst.DrawTooltips(gui.field_146297_k);
    }

    @Override
    public void DrawBG() {
    }

    @Override
    public void ActionPerformed(GuiButton button, int mouseButtom) {
        // These cases match the ids given in registerButtons: 1 is the list, 2 the up button, 3
        // the down button.
        switch (button.field_146127_k) {
        case 1:
            boolean changed = lst.Clicked(gui.field_146297_k);
            if (changed) {
                // Parses the selected entry's realname, so picking "Emit when full" stores 5. For
                // a router at (10, 64, -3) the packet text is "10:64:-3:9:5".
                gui.Inventory.redstoneType = Integer.parseInt(lst.lst.get(lst.getselectedindex()).realname);
                RouterReborn.network.sendToServer(new RouterNetPackage(
                        String.format("%d:%d:%d:%d:%s",
                        gui.Inventory.func_174877_v().func_177958_n(),
                        gui.Inventory.func_174877_v().func_177956_o(),
                        gui.Inventory.func_174877_v().func_177952_p(),
                        9,
                        gui.Inventory.redstoneType
                )));
            }
            break;

        case 2:
            // The scroll call runs only when the list reports room to move in that direction.
            if (lst.canScollUp) {
                lst.scrollUp();
            }
            break;

        case 3:
            if (lst.canScrollDown) {
                lst.scrollDown(gui.field_146297_k);
            }
            break;
        }

    }

    @Override
    public int registerButtons(int nextid, GuiRouter gui) {
        this.gui = gui;
        // Offsets that centre the panel, for example a screen width of 400 and an xxSize of 176
        // give k = 112. All widget positions below are relative to k and l.
        final int k = (gui.field_146294_l - gui.xxSize) / 2;
        final int l = (gui.field_146295_m - gui.yySize) / 2;
        lst = new GuiCustomList(1, k + 10, l + 27, 120, 50, "");
        lst.lst.add(lst.new ListItem("Ignore Redstone", "0"));
        lst.lst.add(lst.new ListItem("Active high", "1"));
        lst.lst.add(lst.new ListItem("Active low", "2"));
        lst.lst.add(lst.new ListItem("Active on pulse", "3"));
        lst.lst.add(lst.new ListItem("Emit when empty", "4"));
        lst.lst.add(lst.new ListItem("Emit when full", "5"));
        lst.lst.add(lst.new ListItem("Emit stack size", "6"));

        btnup = new GuiImageButton(2, k + 130, l + 27, 17, 17, 0x04, 0);
        btndown = new GuiImageButton(3, k + 130, l + 61, 17, 17, 0x05, 0);

        // Widgets start hidden so they appear only once this tab is shown.
        HideContent(gui.field_147002_h);
        gui.registerButton(lst);
        gui.registerButton(btnup);
        gui.registerButton(btndown);
        // Returns 0 whatever nextid was, because the ids 1 to 3 are fixed here.
        return 0;
    }

    @Override
    public ItemStack GetItem() {

        return new ItemStack(Items.field_151137_ax, 1, 0);
    }

    @Override
    public void initGui(GuiRouter gui) {
        this.gui = gui;
    }

    @Override
    public String GetTooltip() {
        // Gives "routerreborn:tab.redstone.name"; lowercasing an already lowercase literal changes
        // nothing.
        return ("routerreborn".toLowerCase() + ":tab.redstone.name");
    }

}
