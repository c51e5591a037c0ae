// Tool base of the mod's pickaxe: an ItemTool made from a tool material and its effective blocks.
package router.reborn.item;

import java.util.Set;

import net.minecraft.item.Item;
import net.minecraft.item.ItemTool;

public class rfToolBase
  extends ItemTool
{
  public rfToolBase(Item.ToolMaterial material, Set blocks)
  {
    super(0.0F, material, blocks);
  }
}
