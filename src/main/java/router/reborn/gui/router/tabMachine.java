/*
 * Builds the router screen's machine-filter tab: a scrollable list of machine names, two scroll
 * buttons and two toggle buttons. registerButtons must run first, because it stores the GuiRouter
 * and creates every control the other methods touch. A click changes a field on gui.Inventory at
 * once and then sends a RouterNetPackage. The package text is the router's three coordinates, a
 * numeric command code and a value. Draw then rebuilds button images and labels from those fields.
 */
package router.reborn.gui.router;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;

import org.lwjgl.input.Keyboard;

import router.reborn.RouterNetPackage;
import router.reborn.RouterReborn;
import router.reborn.gui.IItab;

public class tabMachine implements IItab{
	private GuiRouter gui;
	@Override
	public void MouseMove(int posx, int posy) {
		
	}

	@Override
	public void MouseClick(int x, int y, int btn) {

	}

	@Override
	public void KeyPress(char typedChar, int keyCode) {
		// Delete: remove the machine filter upgrade
		if(Keyboard.isKeyDown(Keyboard.KEY_DELETE)){
			gui.UnregisterButton(btndown);
			gui.UnregisterButton(btnup);
			gui.UnregisterButton(lst);
			gui.UnregisterButton(btnwhitelist);
			gui.UnregisterButton(btnvisit);
			
			gui.removeTab(this);
			RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%d",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 8,2)));
			gui.Inventory.upgMachineFilter = false;
		}
	}

	@Override
	public void Draw() {
        // Images and labels are recomputed from Inventory on every call, so ActionPerformed only
        // has to flip the fields.
        btnwhitelist.setImageIndexes(gui.Inventory.machineBlackList?8:7, 0);
        btnwhitelist.field_146126_j= (gui.Inventory.machineBlackList?"Blacklist":"Whitelist");
        btnvisit.setImageIndexes(gui.Inventory.visitNear?9:0, (gui.Inventory.visitNear?0:1));
        btnvisit.field_146126_j=gui.Inventory.visitNear?"Visit Near":"Visit All";
	}

	@Override
	public void ActionPerformed(GuiButton btn, int mouseButton) {
        switch (btn.field_146127_k)
        {
        
        case 1: // main list

    		// Clicked reports whether the selection moved, and only then is the entry's real name
    		// stored and sent with code 5. Picking the first entry sends "All".
    		boolean selectionChanged = this.lst.Clicked(gui.field_146297_k);
        	if(selectionChanged){
        		this.gui.Inventory.filterMachine  = this.lst.lst.get(this.lst.getselectedindex()).realname;
        		RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 5,this.gui.Inventory.filterMachine)));
        	} 		
        	break;
        case 2://scroll up
        	// Scrolling stays local to the list and sends nothing.
        	if(this.lst.canScollUp){
        		this.lst.scrollUp();
        	}
        	break;
        case 3://scroll down
        	if(this.lst.canScrollDown){
        		this.lst.scrollDown(this.gui.field_146297_k);
        	}
        	break;
        case 4://white list
            // The flag is flipped before sending, so the 1 or 0 sent with code 11 is the new
            // value. Case 5 does the same with code 12.
            this.gui.Inventory.machineBlackList = !this.gui.Inventory.machineBlackList;
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 11,this.gui.Inventory.machineBlackList?1:0)));
            break;
        case 5://visit near / visit all
            this.gui.Inventory.visitNear = !this.gui.Inventory.visitNear;
            RouterReborn.network.sendToServer(new RouterNetPackage(String.format("%d:%d:%d:%d:%s",gui.Inventory.func_174877_v().func_177958_n(), gui.Inventory.func_174877_v().func_177956_o(), gui.Inventory.func_174877_v().func_177952_p(), 12,this.gui.Inventory.visitNear?1:0)));
            break;
        }
	}
	private GuiImageButton btnup;
	private GuiImageButton btndown;
	private GuiImageButton btnwhitelist;
	private GuiImageButton btnvisit;
	private GuiCustomList lst;
	@Override
	public int registerButtons(int addindex,GuiRouter gui) {
		this.gui=gui;
		int x=(gui.field_146294_l-gui.xxSize)/2;
		int y=(gui.field_146295_m-gui.yySize)/2;
        lst = new GuiCustomList(1, x+10, y+27, 120, 50, "");

        // Index 0 is always the catch-all entry, whose real name is "All".
        lst.lst.add(lst.new ListItem("All Machines","All"));
        for (int i=0;i<gui.Inventory.mcList.size();i++){

			String lName ="";
			String rName=gui.Inventory.mcList.get(i);
			// Each raw name has "|" turned into ":" and gains ".name" if it lacks it, so
			// "mod|block" becomes the key "mod:block.name". The untouched raw name is kept as the
			// entry's real name.
			String name = rName.replace('|', ':');
			if(!name.endsWith(".name")){
				name+=".name";//translation keys need the .name suffix
			}
			lName = StatCollector.func_74838_a(name);

			// An empty translation shows a placeholder, and an empty raw name adds no entry.
			if(lName.equalsIgnoreCase("")||lName==null){
				lName="NaN name";
			}
			if(!rName.equalsIgnoreCase(""))
				lst.lst.add(lst.new ListItem(lName,rName));
       	}

       	// Ids 2 to 5 must match the cases in ActionPerformed; the list uses id 1.
       	btnup=new GuiImageButton(2, x+130, y+27, 17, 17, 4, 0);
       	btndown=new GuiImageButton(3, x+130, y+61, 17, 17, 5, 0);
       	btnwhitelist=new GuiImageButton(4, x+153, y+61, 17, 17, 7, 0);
       	btnvisit= new GuiImageButton(5, x+153, y+41, 17, 17, 9, 0);


        // The controls start hidden until Show runs.
        HideContent(gui.field_147002_h);
    	gui.registerButton(lst);
    	
 
		gui.registerButton(btnup);
       	gui.registerButton(btndown);
       	gui.registerButton(btnwhitelist);
       	gui.registerButton(btnvisit);
		return 0;
	}

	@Override
	public ItemStack GetItem() {
		return new ItemStack(RouterReborn.itmMCH,1,0);
	}
	@Override
	public void HideContent(Container con) {
		lst.field_146125_m = false;
		btnup.field_146125_m = false;
       	btndown.field_146125_m = false;
       	btnwhitelist.field_146125_m = false;
       	btnvisit.field_146125_m = false;
	}

	@Override
	public void Show(Container con) {
		lst.field_146125_m = true;
		btnup.field_146125_m = true;
       	btndown.field_146125_m = true;
       	btnwhitelist.field_146125_m = true;
       	btnvisit.field_146125_m = true;
		// The list selection is resynced to the stored filterMachine each time the tab is shown.
		lst.selectFromText(this.gui.Inventory.filterMachine);
		
	}

	@Override
	public void initGui(GuiRouter guirouter) {
		
	}

	@Override
	public void DrawTooltip() {

		btnwhitelist.DrawTooltips(gui.field_146297_k);
		btnvisit.DrawTooltips(gui.field_146297_k);
	}

	@Override
	public void DrawBG() {
		
	}

	@Override
	public String GetTooltip() {
		
		return "routerreborn".toLowerCase()+":tab.machinefilter.name";
	}

}
