/*
 * Builds a boxy frame on a 64 by 64 texture that fills one 16-unit cell, spanning -8 to 8 on x and
 * z and 8 to 24 on y. It consists of two full plates, four corner posts between them, and two
 * rings of rails just inside the plates. func_78088_a runs the base preparation and pose step,
 * then draws all fourteen boxes at scale f5.
 */
package router.reborn.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class routerModel extends ModelBase {

    ModelRenderer Shape1;
    ModelRenderer Shape2;
    ModelRenderer Shape3;
    ModelRenderer Shape4;
    ModelRenderer Shape5;
    ModelRenderer Shape6;
    ModelRenderer Shape7;
    ModelRenderer Shape8;
    ModelRenderer Shape9;
    ModelRenderer Shape10;
    ModelRenderer Shape11;
    ModelRenderer Shape12;
    ModelRenderer Shape13;
    ModelRenderer Shape14;

    public routerModel() {
        field_78090_t = 64;
        field_78089_u = 64;

        // Shape1 is the 2-unit base plate at y 22 to 24. Shape6 below matches it at y 8 to 10,
        // with its own texture origin (0, 31).
        Shape1 = new ModelRenderer(this, 0, 0);
        Shape1.func_78789_a(0F, 0F, 0F, 16, 2, 16);
        Shape1.func_78793_a(-8F, 22F, -8F);
        Shape1.func_78787_b(64, 64);
        Shape1.field_78809_i = true;
        setRotation(Shape1, 0F, 0F, 0F);
        // Shapes 2 to 5 are 1 by 12 by 1 posts filling y 10 to 22 between the plates. Each sits
        // one unit in from a corner, at -7 to -6 or 6 to 7 on x and z. All share texture origin
        // (0, 18).
        Shape2 = new ModelRenderer(this, 0, 18);
        Shape2.func_78789_a(0F, 0F, 0F, 1, 12, 1);
        Shape2.func_78793_a(-7F, 10F, -7F);
        Shape2.func_78787_b(64, 64);
        Shape2.field_78809_i = true;
        setRotation(Shape2, 0F, 0F, 0F);
        Shape3 = new ModelRenderer(this, 0, 18);
        Shape3.func_78789_a(0F, 0F, 0F, 1, 12, 1);
        Shape3.func_78793_a(-7F, 10F, 6F);
        Shape3.func_78787_b(64, 64);
        Shape3.field_78809_i = true;
        setRotation(Shape3, 0F, 0F, 0F);
        Shape4 = new ModelRenderer(this, 0, 18);
        Shape4.func_78789_a(0F, 0F, 0F, 1, 12, 1);
        Shape4.func_78793_a(6F, 10F, -7F);
        Shape4.func_78787_b(64, 64);
        Shape4.field_78809_i = true;
        setRotation(Shape4, 0F, 0F, 0F);
        Shape5 = new ModelRenderer(this, 0, 18);
        Shape5.func_78789_a(0F, 0F, 0F, 1, 12, 1);
        Shape5.func_78793_a(6F, 10F, 6F);
        Shape5.func_78787_b(64, 64);
        Shape5.field_78809_i = true;
        setRotation(Shape5, 0F, 0F, 0F);
        Shape6 = new ModelRenderer(this, 0, 31);
        Shape6.func_78789_a(0F, 0F, 0F, 16, 2, 16);
        Shape6.func_78793_a(-8F, 8F, -8F);
        Shape6.func_78787_b(64, 64);
        Shape6.field_78809_i = true;
        setRotation(Shape6, 0F, 0F, 0F);
        // Shapes 7, 8, 11 and 12 run along z from -6 to 6, at x -6.5 to -5.5 or 5.5 to 6.5. Each
        // pair puts one rail at y 10 to 12 under the top plate and one at y 20 to 22 on the base
        // plate. The half-unit x offset sinks each rail half a unit into the posts, and its ends
        // meet the posts' inner faces at z -6 and 6.
        Shape7 = new ModelRenderer(this, 0, 49);
        Shape7.func_78789_a(0F, 0F, 0F, 1, 2, 12);
        Shape7.func_78793_a(-6.5F, 10F, -6F);
        Shape7.func_78787_b(64, 64);
        Shape7.field_78809_i = true;
        setRotation(Shape7, 0F, 0F, 0F);
        Shape8 = new ModelRenderer(this, 0, 49);
        Shape8.func_78789_a(0F, 0F, 0F, 1, 2, 12);
        Shape8.func_78793_a(-6.5F, 20F, -6F);
        Shape8.func_78787_b(64, 64);
        Shape8.field_78809_i = true;
        setRotation(Shape8, 0F, 0F, 0F);
        // Shapes 9, 10, 13 and 14 are the matching rails along x from -6 to 6, at z -6.5 to -5.5
        // or 5.5 to 6.5. They use texture origin (4, 18), next to the posts' (0, 18).
        Shape9 = new ModelRenderer(this, 4, 18);
        Shape9.func_78789_a(0F, 0F, 0F, 12, 2, 1);
        Shape9.func_78793_a(-6F, 10F, -6.5F);
        Shape9.func_78787_b(64, 64);
        Shape9.field_78809_i = true;
        setRotation(Shape9, 0F, 0F, 0F);
        Shape10 = new ModelRenderer(this, 4, 18);
        Shape10.func_78789_a(0F, 0F, 0F, 12, 2, 1);
        Shape10.func_78793_a(-6F, 20F, -6.5F);
        Shape10.func_78787_b(64, 64);
        Shape10.field_78809_i = true;
        setRotation(Shape10, 0F, 0F, 0F);
        Shape11 = new ModelRenderer(this, 0, 49);
        Shape11.func_78789_a(0F, 0F, 0F, 1, 2, 12);
        Shape11.func_78793_a(5.5F, 10F, -6F);
        Shape11.func_78787_b(64, 64);
        Shape11.field_78809_i = true;
        setRotation(Shape11, 0F, 0F, 0F);
        Shape12 = new ModelRenderer(this, 0, 49);
        Shape12.func_78789_a(0F, 0F, 0F, 1, 2, 12);
        Shape12.func_78793_a(5.5F, 20F, -6F);
        Shape12.func_78787_b(64, 64);
        Shape12.field_78809_i = true;
        setRotation(Shape12, 0F, 0F, 0F);
        Shape13 = new ModelRenderer(this, 4, 18);
        Shape13.func_78789_a(0F, 0F, 0F, 12, 2, 1);
        Shape13.func_78793_a(-6F, 10F, 5.5F);
        Shape13.func_78787_b(64, 64);
        Shape13.field_78809_i = true;
        setRotation(Shape13, 0F, 0F, 0F);
        Shape14 = new ModelRenderer(this, 4, 18);
        Shape14.func_78789_a(0F, 0F, 0F, 12, 2, 1);
        Shape14.func_78793_a(-6F, 20F, 5.5F);
        Shape14.func_78787_b(64, 64);
        Shape14.field_78809_i = true;
        setRotation(Shape14, 0F, 0F, 0F);
    }

    /**
     * Every box gets the same scale f5, so the frame scales as one piece.
     */
    @Override
    public void func_78088_a(Entity entity, float f, float f1, float f2, float f3, float f4, float f5) {
        super.func_78088_a(entity, f, f1, f2, f3, f4, f5);
        func_78087_a(f, f1, f2, f3, f4, f5, entity);
        Shape1.func_78785_a(f5);
        Shape2.func_78785_a(f5);
        Shape3.func_78785_a(f5);
        Shape4.func_78785_a(f5);
        Shape5.func_78785_a(f5);
        Shape6.func_78785_a(f5);
        Shape7.func_78785_a(f5);
        Shape8.func_78785_a(f5);
        Shape9.func_78785_a(f5);
        Shape10.func_78785_a(f5);
        Shape11.func_78785_a(f5);
        Shape12.func_78785_a(f5);
        Shape13.func_78785_a(f5);
        Shape14.func_78785_a(f5);
    }

    /**
     * Every call passes zeros, leaving all fourteen boxes unrotated.
     */
    private void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    /**
     * Pose changes written here take effect before any box is drawn, because func_78088_a calls
     * this first.
     */
    @Override
    public void func_78087_a(float f, float f1, float f2, float f3, float f4, float f5, Entity entity) {
        super.func_78087_a(f, f1, f2, f3, f4, f5, entity);
    }

}
