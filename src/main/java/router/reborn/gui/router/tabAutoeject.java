/*
 * Router GUI tab that picks the side the router ejects items to, or disables ejecting.
 * registerButtons builds seven image buttons placed relative to the centred panel, and Show and
 * HideContent toggle their visibility. Draw recolours, relabels and re-enables the buttons every
 * frame and highlights the one matching the inventory's ejectSide. A click maps the button id to a
 * side, stores it on the client-side tile and sends it to the server. initGui must run before any
 * drawing or input, since those use the stored gui.
 */
package router.reborn.gui.router;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.gui.IItab;
import router.reborn.tileentity.routerTile;

public class tabAutoeject implements IItab
{
    /**
     * Set only by initGui; registerButtons uses its own parameter instead.
     */
    private GuiRouter gui;
    public GuiImageButton upBtn;
    public GuiImageButton downBtn;
    public GuiImageButton westBtn;
    public GuiImageButton eastBtn;
    public GuiImageButton northBtn;
    public GuiImageButton southBtn;
    public GuiImageButton disBtn;

    @Override
    public void MouseMove(int MouseX, int MouseY) {
    }

    @Override
    public void MouseClick(int MouseX, int MouseY, int btn) {
    }

    @Override
    public void KeyPress(char typedChar, int keyCode) {
        // While Delete is held, the tab removes itself. It unregisters its buttons, sends
        // command 8 with value 7 and clears upgEject locally.
        if(Keyboard.isKeyDown(Keyboard.KEY_DELETE)) {
            gui.UnregisterButton(upBtn);
            gui.UnregisterButton(downBtn);
            gui.UnregisterButton(northBtn);
            gui.UnregisterButton(southBtn);
            gui.UnregisterButton(westBtn);
            gui.UnregisterButton(eastBtn);
            gui.UnregisterButton(disBtn);
            // Buttons are unregistered before the tab is removed, so none of them stay registered
            // with the GUI.
            gui.removeTab(this);
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%d", gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 8, 7)));
            gui.Inventory.upgEject = false;
        }
    }

    @Override
    public void HideContent(Container cont) {
        upBtn.field_146125_m = false;
        downBtn.field_146125_m = false;
        northBtn.field_146125_m = false;
        southBtn.field_146125_m = false;
        westBtn.field_146125_m = false;
        eastBtn.field_146125_m = false;
        disBtn.field_146125_m = false;
    }

    @Override
    public void Show(Container cont) {
        upBtn.field_146125_m = true;
        downBtn.field_146125_m = true;
        northBtn.field_146125_m = true;
        southBtn.field_146125_m = true;
        westBtn.field_146125_m = true;
        eastBtn.field_146125_m = true;
        disBtn.field_146125_m = true;
    }

    @Override
    public void Draw() {
        // Colours, labels, enabled state and selection are reset on every draw, so the highlight
        // follows the current ejectSide even if it changed outside this tab.
        northBtn.br = 0.3f;
        northBtn.bg = 0.7f;
        northBtn.bb = 0.3f;
        northBtn.ba = 1 ;
        southBtn.br = 0.3f;
        southBtn.bg = 0.7f;
        southBtn.bb = 0.3f;
        southBtn.ba = 1 ;
        eastBtn.br = 0.3f;
        eastBtn.bg = 0.7f;
        eastBtn.bb = 0.3f;
        eastBtn.ba = 1 ;
        westBtn.br = 0.3f;
        westBtn.bg = 0.7f;
        westBtn.bb = 0.3f;
        westBtn.ba = 1 ;
        upBtn.br = 0.3f;
        upBtn.bg = 0.7f;
        upBtn.bb = 0.3f;
        upBtn.ba = 1 ;
        downBtn.br = 0.3f;
        downBtn.bg = 0.7f;
        downBtn.bb = 0.3f;
        downBtn.ba = 1 ;
        disBtn.br = 0.3f;
        disBtn.bg = 0.7f;
        disBtn.bb = 0.3f;
        disBtn.ba = 1 ;
        northBtn.field_146126_j = "North";
        southBtn.field_146126_j = "South";
        westBtn.field_146126_j = "West";
        eastBtn.field_146126_j = "East";
        upBtn.field_146126_j = "Top";
        downBtn.field_146126_j = "Bottom";
        disBtn.field_146126_j = "Disable Eject";
        northBtn.selected = false;
        southBtn.selected = false;
        westBtn.selected = false;
        eastBtn.selected = false;
        upBtn.selected = false;
        downBtn.selected = false;
        disBtn.selected = false;
        northBtn.field_146124_l= true;
        southBtn.field_146124_l= true;
        westBtn.field_146124_l= true;
        eastBtn.field_146124_l= true;
        upBtn.field_146124_l = true;
        downBtn.field_146124_l = true;
        disBtn.field_146124_l = true;
        // Any side other than the six faces, such as ALL, highlights the disable button.
        switch(gui.Inventory.ejectSide) {
            case NORTH: northBtn.selected = true; break;
            case SOUTH: southBtn.selected = true; break;
            case WEST: westBtn.selected = true; break;
            case EAST: eastBtn.selected = true; break;
            case TOP: upBtn.selected = true; break;
            case BOTTOM: downBtn.selected = true; break;
            default: disBtn.selected = true; break;
        }
        gui.field_146297_k.field_71466_p.func_78276_b("Autoeject", 8, 25, 0x404040);
    }

    @Override
    public void DrawTooltip() {
        upBtn.DrawTooltips(gui.field_146297_k);
        downBtn.DrawTooltips(gui.field_146297_k);
        westBtn.DrawTooltips(gui.field_146297_k);
        eastBtn.DrawTooltips(gui.field_146297_k);
        northBtn.DrawTooltips(gui.field_146297_k);
        southBtn.DrawTooltips(gui.field_146297_k);
        disBtn.DrawTooltips(gui.field_146297_k);
    }

    @Override
    public void DrawBG() {

    }

    // Indexed by button id - 2
    routerTile.SIDE[] lookup = { routerTile.SIDE.BOTTOM, routerTile.SIDE.TOP, routerTile.SIDE.NORTH, routerTile.SIDE.SOUTH, routerTile.SIDE.WEST, routerTile.SIDE.EAST, routerTile.SIDE.ALL};

    @Override
    public void ActionPerformed(GuiButton btn, int mouseButton) {
        // Ids follow registerButtons: 2 down, 3 up, 4 north, 5 south, 6 west and 7 east map to
        // BOTTOM, TOP, NORTH, SOUTH, WEST and EAST; e.g. id 4 gives lookup[2] = NORTH.
        switch(btn.field_146127_k) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                gui.Inventory.ejectSide = lookup[btn.field_146127_k - 2];
                // The server message is x:y:z:7:code, made of the tile position, command 7 and the
                // side's code.
                RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%d",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(),7, gui.Inventory.ejectSide.getCode())));
                break;
            // Disable, id 8, gives lookup[6] = ALL, which is sent with the same command 7 as a
            // side.
            case 8:
                gui.Inventory.ejectSide = lookup[btn.field_146127_k - 2];
                RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%d",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(),7, gui.Inventory.ejectSide.getCode())));
                break;
        }
    }

    @Override
    public int registerButtons(int startIndx, GuiRouter gui)
    {
        // Top-left corner of the panel, centred on screen; e.g. a screen width of 400 and an
        // xxSize of 176 give x = 112.
        int x = (gui.field_146294_l - gui.xxSize) / 2;
        int y = (gui.field_146295_m - gui.yySize) / 2;

        // The buttons form a cross: Top above, South in the centre, West and East to either side,
        // Bottom below and North at the lower right, with Disable farther left. Every id must
        // match the switch in ActionPerformed.
        upBtn = new GuiImageButton(3, x + 130, y + 24, 18, 18, 2, 0);
        downBtn = new GuiImageButton(2, x + 130, y + 62, 18, 18, 2, 0);
        southBtn = new GuiImageButton(5, x + 130, y + 43, 18, 18, 2, 0);
        northBtn = new GuiImageButton(4, x + 149, y + 62, 18, 18, 2, 0);
        westBtn = new GuiImageButton(6, x + 111, y + 43, 18, 18, 2, 0);
        eastBtn = new GuiImageButton(7, x + 149, y + 43, 18, 18, 2, 0);
        disBtn = new GuiImageButton(8, x + 80, y + 43, 18, 18, 6, 0);

        gui.registerButton(upBtn);
        gui.registerButton(downBtn);
        gui.registerButton(southBtn);
        gui.registerButton(northBtn);
        gui.registerButton(westBtn);
        gui.registerButton(eastBtn);
        gui.registerButton(disBtn);

        // Icon tints are set once here, unlike the background colours that Draw resets each frame.
        northBtn.ir = 0.2f;
        northBtn.ib = 0.6f;
        northBtn.ig = 0.2f;
        southBtn.ir = 0.2f;
        southBtn.ig = 0.6f;
        southBtn.ib = 0.2f;
        westBtn.ir = 0.6f;
        westBtn.ig = 0.2f;
        westBtn.ib = 0.2f;
        eastBtn.ir = 0.6f;
        eastBtn.ig = 0.6f;
        eastBtn.ib = 0.2f;
        disBtn.ir = 0.6f;
        disBtn.ig = 0.2f;
        disBtn.ib = 0.2f;

        return 0;
    }

    @Override
    public ItemStack GetItem() {
        // Tab icon: one itmEJ stack with damage 0.
        return new ItemStack(RouterReborn.itmEJ, 1, 0);
    }

    @Override
    public void initGui(GuiRouter gui) {
        this.gui = gui;
    }

    @Override
    public String GetTooltip() {
        // Translation key routerreborn:tab.autoeject.name; the prefix is already lowercase, so
        // toLowerCase leaves it unchanged.
        return "routerreborn".toLowerCase() + ":tab.autoeject.name";
    }
}
