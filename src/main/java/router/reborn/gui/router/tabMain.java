/*
 * Builds the router's main tab: an I/O mode button, slot minus and plus buttons, a slot/side mode
 * switch and six side buttons, with container slot 0 placed at a fixed spot. initGui must run
 * before Draw, ActionPerformed, DrawTooltip or DrawBG, because only initGui sets the gui field;
 * registerButtons works from its own argument. ActionPerformed changes gui.Inventory and sends a
 * RouterNetPackage of coordinates, a command code and a value. Draw then rebuilds labels, images,
 * enabled flags and the selected side from those fields.
 */
package router.reborn.gui.router;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.inventory.Container;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.cfg;
import router.reborn.gui.IItab;
import router.reborn.tileentity.routerTile;

public class tabMain implements IItab {
	/**
	 * Side buttons index this with their id minus 2, so ids 2 to 7 reach entries 0 to 5 and ALL at
	 * index 6 is never picked by a button.
	 */
	routerTile.SIDE[] lookup = {routerTile.SIDE.BOTTOM,routerTile.SIDE.TOP,routerTile.SIDE.NORTH,routerTile.SIDE.SOUTH,routerTile.SIDE.WEST,routerTile.SIDE.EAST,routerTile.SIDE.ALL};//side gui layout (bottom, top, n,s,w,e,all)
	String[] sides =  {"Bottom","Top","§1North§r","§2South§r","§5West§r","§eEast§r","All"};

	@Override
	public void MouseMove(int x, int y) {

		
	}

	@Override
	public void MouseClick(int x, int y, int button) {
		
	}

	@Override
	public void KeyPress(char typedChar, int keyCode) {
		
	}

	@Override
	public void Draw() {
		// Slot 0 is put back at (10,45) on every Draw, the same values Show uses, replacing the
		// -25000 that HideContent sets.
		gui.field_147002_h.func_75139_a(0).field_75223_e =10;
	    gui.field_147002_h.func_75139_a(0).field_75221_f =45;

		// These four values are rewritten on every call for all six side buttons, while ir, ig and
		// ib are set only once in registerButtons.
		northBtn.br = 0.3f;northBtn.bg = 0.7f;northBtn.bb = 0.3f;northBtn.ba = 1;
	    southBtn.br = 0.3f;southBtn.bg = 0.7f;southBtn.bb = 0.3f;southBtn.ba = 1;
	    eastBtn.br = 0.3f;eastBtn.bg = 0.7f;eastBtn.bb = 0.3f;eastBtn.ba = 1;
	    westBtn.br = 0.3f;westBtn.bg = 0.7f;westBtn.bb = 0.3f;westBtn.ba = 1;
	    upBtn.br = 0.3f;upBtn.bg = 0.7f;upBtn.bb = 0.3f;upBtn.ba = 1;
	    downBtn.br = 0.3f;downBtn.bg = 0.7f;downBtn.bb = 0.3f;downBtn.ba = 1;
	    northBtn.field_146126_j = "North";southBtn.field_146126_j = "South";westBtn.field_146126_j = "West";eastBtn.field_146126_j = "East";upBtn.field_146126_j = "Top";downBtn.field_146126_j = "Bottom";
	    // The label names the mode a click switches to, not the current one.
	    sideBtn.field_146126_j = gui.Inventory.sMode==routerTile.slotmode.numbered?"Switch to sides mode":"Switch to slot mode";
	    negBtn.field_146126_j = "Slot -1 (Hold Shift for -10)";
	    posBtn.field_146126_j = "Slot +1 (Hold shift for +10)";
	    if (gui.Inventory.mode == routerTile.IOMODE.OUTPUT)  {extractBtn.setImageIndexes(0, 0); extractBtn.field_146126_j = "Currently in Output mode";}
	    else  {extractBtn.setImageIndexes(1, 0); extractBtn.field_146126_j = "Currently in Extract mode";}
		// useSlot is printed on each call, so the number follows plus and minus clicks.
		gui.field_146297_k.field_71466_p.func_78276_b(String.format("%d", gui.Inventory.useSlot), 63, 47, 4210752);
		// Sided mode enables the six side buttons, disables slot plus and minus, and selects only
		// the button matching useSide. ALL hits the default case and leaves none selected.
		// Numbered mode clears every selection and enables only the slot buttons.
		if(gui.Inventory.sMode==routerTile.slotmode.sided){
			northBtn.selected = false;
		    southBtn.selected = false;
		    westBtn.selected = false;
		    eastBtn.selected = false;
		    upBtn.selected = false;
		    downBtn.selected = false;
			negBtn.field_146124_l =false;
		    posBtn.field_146124_l =false;
			northBtn.field_146124_l =true;
		    southBtn.field_146124_l =true;
		    westBtn.field_146124_l =true;
		    eastBtn.field_146124_l =true;
		    upBtn.field_146124_l =true;
		    downBtn.field_146124_l =true;
			    switch(gui.Inventory.useSide) {
			        case TOP:
			            upBtn.selected = true;
			            break;
			        case BOTTOM:
			            downBtn.selected = true;
			            break;
			        case NORTH:
			        	 northBtn.selected = true;
			            break;
			        case SOUTH:
			        	 southBtn.selected = true;
			            break;
			        case WEST:
			            westBtn.selected = true;
			            break;
			        case EAST:
			            eastBtn.selected = true;
			            break;
			        default:
			            break;

			    }		
		}else{
			northBtn.selected = false;
			southBtn.selected = false;
			westBtn.selected = false;
			eastBtn.selected = false;
			upBtn.selected = false;
			downBtn.selected = false;
			northBtn.field_146124_l =false;
		    southBtn.field_146124_l =false;
		    westBtn.field_146124_l =false;
		    eastBtn.field_146124_l =false;
		    upBtn.field_146124_l =false;
		    downBtn.field_146124_l =false;
			posBtn.field_146124_l =true;
			negBtn.field_146124_l =true;

		}
		
	}

	@Override
	public void ActionPerformed(GuiButton btn, int mouseButton) {
        switch (btn.field_146127_k)
        {
        // Toggles between OUTPUT and EXTRACT, then sends code 1 with "1" for EXTRACT or "0" for
        // OUTPUT.
        case 1: //extract
            if (this.gui.Inventory.mode == routerTile.IOMODE.OUTPUT)
            {
            	this.gui.Inventory.mode = routerTile.IOMODE.EXTRACT;
            }
            else
            {
            	this.gui.Inventory.mode = routerTile.IOMODE.OUTPUT;
            }
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 1,this.gui.Inventory.mode==routerTile.IOMODE.EXTRACT?"1":"0")));
        	break;
        case 2:
        case 3:
        case 4:
        case 5:
        case 6:
        case 7: //side buttons
            // Any side click also forces sided mode. The value sent with code 4 is the lookup
            // index: upBtn has id 3, which gives index 1, TOP.
            this.gui.Inventory.sMode=routerTile.slotmode.sided;
        	this.gui.Inventory.useSide=lookup[btn.field_146127_k-2];
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 4,btn.field_146127_k-2)));
       	break;
        case 8://negslot
        	// The step is 10 when GuiRouter.func_146272_n() is true, matching the Shift label, and
        	// 1 otherwise. The result is clamped at 0, so slot 3 minus 10 becomes 0 and 0 is sent
        	// with code 3.
        	int s = this.gui.Inventory.useSlot;
        	if(GuiRouter.func_146272_n()){
        		s-=10;
        	}else{
        		s-=1;
        	}
        	if(s<0)
        		s=0;
        	this.gui.Inventory.useSlot=s;
        	RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 3,s)));

        	break;
        case 9: //toggle slot mode
            if (this.gui.Inventory.sMode == routerTile.slotmode.sided)
            {
                this.gui.Inventory.sMode = routerTile.slotmode.numbered;
            }
            else
            {
                this.gui.Inventory.sMode = routerTile.slotmode.sided;
            }

            // After the toggle, only the setting of the newly active mode is sent: code 3 with
            // useSlot, or code 4 with useSide.getCode(), the side's own code rather than a lookup
            // index.
            if (this.gui.Inventory.sMode == routerTile.slotmode.numbered)
            {
                RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 3,this.gui.Inventory.useSlot)));
            }
            else
            {
                RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 4,gui.Inventory.useSide.getCode())));
            }
          	break;
        case 10://plus slot
            // The upper clamp is 127, so 125 plus 10 becomes 127.
            int slot = this.gui.Inventory.useSlot;
            if(GuiRouter.func_146272_n()){
            	slot+=10;
            }else{
            	slot+=1;
            }
            if (slot > 127) slot = 127;
            this.gui.Inventory.useSlot = slot;
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 3,slot)));
        	break;
      
        default:

        	break;
        }
	}

	public GuiImageButton extractBtn;
	public GuiImageButton upBtn;
	public GuiImageButton downBtn;
	public GuiImageButton posBtn;
	public GuiImageButton negBtn;
	public GuiImageButton sideBtn;

	public GuiImageButton northBtn;
	public GuiImageButton southBtn;
	public GuiImageButton eastBtn;
	public GuiImageButton westBtn;
	/**
	 * Set only in initGui, because registerButtons does not store its GuiRouter argument.
	 */
	public GuiRouter gui;
	@Override
	public int registerButtons(int addindex,GuiRouter gui) {
		// Centres the layout by halving the spare space around xxSize and yySize: with
		// field_146294_l at 400 and xxSize at 176, x is 112.
		int x=(gui.field_146294_l-gui.xxSize)/2;
		int y=(gui.field_146295_m-gui.yySize)/2;
		
        // Ids must match the ActionPerformed cases: 1 extract, 8 minus, 9 mode switch, 10 plus,
        // and 2 to 7 for the sides in lookup order. So downBtn is 2 for BOTTOM and eastBtn is 7
        // for EAST.
        extractBtn=new GuiImageButton(1, x+9, y+24, 18, 18, 0, 0);
       	negBtn=new GuiImageButton(8, x+58, y+62, 18, 18, 5, 0);
       	sideBtn=new GuiImageButton(9, x+86, y+43, 18, 18, 3, 0);
       	posBtn=new  GuiImageButton(10, x+58, y+24, 18, 18, 4, 0);
       	upBtn =new  GuiImageButton(3, x+130, y+24, 18, 18, 2, 0);
       	downBtn =new  GuiImageButton(2, x+130, y+62, 18, 18, 2, 0);
       	southBtn=new  GuiImageButton(5, x+130, y+43, 18, 18, 2, 0);
       	northBtn =new  GuiImageButton(4, x+149, y+62, 18, 18, 2, 0);
       	westBtn=new  GuiImageButton(6, x+111, y+43, 18, 18, 2, 0);
       	eastBtn=new  GuiImageButton(7, x+149, y+43, 18, 18, 2, 0);

        gui.registerButton(extractBtn);
        gui.registerButton(negBtn);
        gui.registerButton(sideBtn);
        gui.registerButton(posBtn);

        gui.registerButton(upBtn);
        gui.registerButton(downBtn);
        gui.registerButton(southBtn);
        gui.registerButton(northBtn);
        gui.registerButton(westBtn);
        gui.registerButton(eastBtn);
        
        
        
        // Set once here and never reset by Draw, unlike br, bg, bb and ba.
        northBtn.ir = 0.2f;northBtn.ib = 0.6f;northBtn.ig = 0.2f;
        southBtn.ir = 0.2f;southBtn.ig = 0.6f;southBtn.ib = 0.2f;
        westBtn.ir = 0.6f;westBtn.ig = 0.2f;westBtn.ib = 0.2f;
        eastBtn.ir = 0.6f;eastBtn.ig = 0.6f;eastBtn.ib = 0.2f;

		return 0;
	}

	@Override
	public ItemStack GetItem() {
		// Prefers the new router block and falls back to the old one. It returns null when cfg
		// disables both.
		if(cfg.newRouterEnabled)
			return new ItemStack(Item.func_150898_a(RouterReborn.Router),1,0);
		else if(cfg.oldRouterEnabled)
			return new ItemStack(Item.func_150898_a(RouterReborn.RouterOld),1,0);
		else
			return null;
	}

	@Override
	public void HideContent(Container con) {
		extractBtn.field_146125_m = false;
		upBtn.field_146125_m = false;
      	downBtn.field_146125_m = false;
      	northBtn.field_146125_m = false;
      	southBtn.field_146125_m = false;
      	westBtn.field_146125_m = false;
      	eastBtn.field_146125_m = false;
      	posBtn.field_146125_m = false;
      	negBtn.field_146125_m = false;
      	sideBtn.field_146125_m = false;

	    // Slot 0 belongs to the container and has no flag like the buttons do, so it is hidden by
	    // moving it to -25000. Show and Draw move it back to (10,45).
	    con.func_75139_a(0).field_75223_e =-25000;
	    con.func_75139_a(0).field_75221_f =-25000;
		
	}

	@Override
	public void Show(Container con) {
		extractBtn.field_146125_m = true;
		upBtn.field_146125_m = true;
      	downBtn.field_146125_m = true;
      	northBtn.field_146125_m = true;
      	southBtn.field_146125_m = true;
      	westBtn.field_146125_m = true;
      	eastBtn.field_146125_m = true;
      	posBtn.field_146125_m = true;
      	negBtn.field_146125_m = true;
      	sideBtn.field_146125_m = true;

	    con.func_75139_a(0).field_75223_e =10;
	    con.func_75139_a(0).field_75221_f =45;
		
	}

	@Override
	public void initGui(GuiRouter guirouter) {
		gui=guirouter;
		
	}

	@Override
	public void DrawTooltip() {

		extractBtn.DrawTooltips(gui.field_146297_k);
		upBtn.DrawTooltips(gui.field_146297_k);
		downBtn.DrawTooltips(gui.field_146297_k);
		westBtn.DrawTooltips(gui.field_146297_k);
		eastBtn.DrawTooltips(gui.field_146297_k);
		northBtn.DrawTooltips(gui.field_146297_k);
		southBtn.DrawTooltips(gui.field_146297_k);
		posBtn.DrawTooltips(gui.field_146297_k);
		negBtn.DrawTooltips(gui.field_146297_k);
		sideBtn.DrawTooltips(gui.field_146297_k);
	}

	@Override
	public void DrawBG() {
		
		// The GL colour is reset to white before GuiTextures is bound. The 18 by 18 region at
		// (176,0) is then drawn at offset (9,44), one pixel up and left of the (10,45) given to
		// slot 0.
		GL11.glColor4f(1, 1, 1, 1);
        TextureManager manager = this.gui.field_146297_k.func_110434_K();
        manager.func_110577_a(GuiRouter.GuiTextures);
        
        this.gui.func_73729_b((this.gui.field_146294_l - this.gui.xxSize) /2+9, (this.gui.field_146295_m - this.gui.yySize)/2+44,176,0,18,18);
        
		
	}

	@Override
	public String GetTooltip() {
		return "routerreborn".toLowerCase() +":tab.main.name";
	}

}
