/*
 * Builds a cable shape on a 64 by 64 texture: a 4-unit core cube, six 4 by 4 arms (one per
 * direction) and two flat connector plates. Parts are placed in a 16-unit cell centred on (0, 16,
 * 0), so every arm ends at a cell face. func_78088_a runs the base preparation and pose step, then
 * draws the core and the six arms at scale f5.
 */
package router.reborn.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class RouterCableModel extends ModelBase {
    //fields
    public ModelRenderer core;
    public ModelRenderer North;
    public ModelRenderer South;
    public ModelRenderer West;
    public ModelRenderer East;
    public ModelRenderer Top;
    public ModelRenderer Bottom;
    public ModelRenderer connector1;
    public ModelRenderer connector2;

    public RouterCableModel() {
        field_78090_t = 64;  //Texture Width
        field_78089_u = 64; //Texture Height

        // The core spans -2 to 2 on x and z and 14 to 18 on y. Every arm keeps that 4 by 4
        // cross-section.
        core = new ModelRenderer(this, 0, 0);
        core.func_78789_a(-2F, -2F, -2F, 4, 4, 4);
        core.func_78793_a(0F, 16F, 0F);
        core.func_78787_b(64, 64);
        core.field_78809_i = true;
        setRotation(core, 0F, 0F, 0F);
        // North reaches z 2 to 8 and South z -8 to -2. They split pivot and offset differently but
        // land on the same cross-section, sharing texture origin (0, 8).
        North = new ModelRenderer(this, 0, 8);
        North.func_78789_a(0F, -2F, 0F, 4, 4, 6);
        North.func_78793_a(-2F, 16F, 2F);
        North.func_78787_b(64, 64);
        North.field_78809_i = true;
        setRotation(North, 0F, 0F, 0F);
        South = new ModelRenderer(this, 0, 8);
        South.func_78789_a(0F, 0F, -6F, 4, 4, 6);
        South.func_78793_a(-2F, 14F, -2F);
        South.func_78787_b(64, 64);
        South.field_78809_i = true;
        setRotation(South, 0F, 0F, 0F);
        // West covers x -8 to -2 and East x 2 to 8, both at texture origin (20, 8).
        West = new ModelRenderer(this, 20, 8);
        West.func_78789_a(-6F, 0F, 0F, 6, 4, 4);
        West.func_78793_a(-2F, 14F, -2F);
        West.func_78787_b(64, 64);
        West.field_78809_i = true;
        setRotation(West, 0F, 0F, 0F);
        East = new ModelRenderer(this, 20, 8);
        East.func_78789_a(0F, 0F, 0F, 6, 4, 4);
        East.func_78793_a(2F, 14F, -2F);
        East.func_78787_b(64, 64);
        East.field_78809_i = true;
        setRotation(East, 0F, 0F, 0F);
        // Top covers y 8 to 14 and Bottom y 18 to 24, both at texture origin (0, 18).
        Top = new ModelRenderer(this, 0, 18);
        Top.func_78789_a(-2F, -2F, -2F, 4, 6, 4);
        Top.func_78793_a(0F, 10F, 0F);
        Top.func_78787_b(64, 64);
        Top.field_78809_i = true;
        setRotation(Top, 0F, 0F, 0F);
        Bottom = new ModelRenderer(this, 0, 18);
        Bottom.func_78789_a(-2F, -2F, -2F, 4, 6, 4);
        Bottom.func_78793_a(0F, 20F, 0F);
        Bottom.func_78787_b(64, 64);
        Bottom.field_78809_i = true;
        setRotation(Bottom, 0F, 0F, 0F);
        // connector1 is an 8 by 8 plate at z -8 to -7. connector2 is a 6 by 6 plate right inside
        // it at z -7 to -6, both centred on the core's axis.
        connector1 = new ModelRenderer(this, 0, 35);
        connector1.func_78789_a(-4F, -4F, -8F, 8, 8, 1);
        connector1.func_78793_a(0F, 16F, 0F);
        connector1.func_78787_b(64, 64);
        connector1.field_78809_i = true;
        setRotation(connector1, 0F, 0F, 0F);
        connector2 = new ModelRenderer(this, 0, 28);
        connector2.func_78789_a(-3F, -3F, -7F, 6, 6, 1);
        connector2.func_78793_a(0F, 16F, 0F);
        connector2.func_78787_b(64, 64);
        connector2.field_78809_i = true;
        setRotation(connector2, 0F, 0F, 0F);
    }

    /**
     * Performs only the preparation half of func_78088_a and draws no part.
     */
    public void RenderInit(Entity entity,float f, float f1, float f2, float f3, float f4, float f5){
        super.func_78088_a(entity,f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }

    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);

        core.func_78785_a(f5);
        North.func_78785_a(f5);
        South.func_78785_a(f5);
        West.func_78785_a(f5);
        East.func_78785_a(f5);
        Top.func_78785_a(f5);
        Bottom.func_78785_a(f5);
    }

    /**
     * Every call in this class passes zeros, so no part is rotated.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Pose changes written here reach both RenderInit and func_78088_a, since both call it before
     * any drawing.
     */
    @Override
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }

}
