/*
 * Container for the router screen. It holds one real slot for tile slot 0, then nine filter slots
 * backed by tile slots 1 to 9, then the player's main inventory and hotbar. The filter slots are
 * fakeSlot instances placed at y -25000, outside the drawn panel, so they exist as container slots
 * without appearing where the player looks.
 */
package router.reborn.gui.server;

import java.util.ArrayList;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ICrafting;
import net.minecraft.inventory.Slot;

import router.reborn.gui.baseContainer;
import router.reborn.gui.slot.fakeSlot;
import router.reborn.tileentity.routerTile;

public class ContainerRouter extends baseContainer {

    public ArrayList<fakeSlot> slots;

    public ContainerRouter(InventoryPlayer inventory, routerTile entity) {
        super(inventory, entity);
        slots = new ArrayList<fakeSlot>();
    }

    @Override
    public void addSlots(InventoryPlayer playerInventory, routerTile tile) {

        // Tile slot 0 at (62, 22) is the only tile slot that holds real items.
        func_75146_a(new Slot(tile, 0, 62, 22));
        // filter slots are placed far off screen
        int fy = -25000;
        int spc = 18;
        int left = 8;
        slots = new ArrayList<fakeSlot>();
        // i runs 1 to 9, so x goes from 8 to 152 in steps of 18 and each slot maps to tile index
        // i.
        for (int i = 1; i < 10; i++) {
            func_75146_a(new fakeSlot(tile, i, left + spc * (i - 1), fy));
        }
        this.addPlayerSlots(8, 84, playerInventory);
        this.addPlayerShortcutSlots(8, 142, playerInventory);
    }

    @Override
    public void func_75132_a(ICrafting listener) {

        super.func_75132_a(listener);

    }

    /**
     * Left empty, so this container pushes no updates of its own from here.
     */
    @Override
    public void onDetectAndSendChanges() {
    }

    @Override
    public void func_75137_b(int id, int value) {
    }
}
