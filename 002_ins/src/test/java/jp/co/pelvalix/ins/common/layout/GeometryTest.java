/*
 * Exercises the layout geometry helpers with fixed inputs. It covers integer rotation codes and
 * how they combine, gripper direction and surface side codes, affine and plane transforms over
 * rectangles and point pairs, and the JDF layout converter's string-to-size conversions. Every
 * check is a pure call on new objects, so the tests share no state and can run in any order.
 */
package jp.co.pelvalix.ins.common.layout;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import jp.co.pelvalix.ins.imp.common.DoubleRect;
import jp.co.pelvalix.ins.imp.common.DoubleXyPair;
import jp.co.pelvalix.ins.imp.common.ImpAffineTransform;
import jp.co.pelvalix.ins.imp.common.PlaneTrf;
import jp.co.pelvalix.ins.imp.common.TrfArithmeticException;
import jp.co.pelvalix.ins.jdf.JDFLayoutConverter;

import org.junit.Test;

public class GeometryTest {

    @Test
    public void rotationAngles() {
        // An angle that is not a multiple of 90 gives -1, and code 2 converts back to 180 degrees.
        assertEquals(RotationAngle.ROTATION_INT_VALUE_270, RotationAngle.convertRotateType(270));
        assertEquals(-1, RotationAngle.convertRotateType(45));
        assertEquals(180, RotationAngle.convertRotationAngle(2));
        assertEquals(1, RotationAngle.convertJDFRotateType("Rotate90"));
        assertEquals(-1, RotationAngle.convertJDFRotateType(null));
        assertEquals(3, RotationAngle.convertOrientationRotateType(8));
        // getFinalOutputAngle and getFinalPageAngle agree with adding codes modulo 4: 3 and 1 give
        // 0, and 2 and 3 give 1. A -1 argument leaves the other code unchanged.
        assertEquals(0, RotationAngle.getFinalOutputAngle(3, 1));
        assertEquals(2, RotationAngle.getFinalOutputAngle(-1, 2));
        // Swapping the arguments, 1 and 3 or 3 and 1, gives the same result of 2.
        assertEquals(2, RotationAngle.adjustRefTargetOutputAngle(1, 3));
        assertEquals(2, RotationAngle.adjustRefTargetOutputAngle(3, 1));
        assertEquals(1, RotationAngle.adjustRefTargetOutputAngle(-1, 1));
        assertEquals(3, RotationAngle.getAngleFromRefPageFinalAngle(1, 0));
        assertEquals(1, RotationAngle.getFinalPageAngle(2, 3));
        assertEquals(2, RotationAngle.getFinalPageAngle(2, -1));
        assertEquals(1, RotationAngle.reverseRefOutputAngle(1, 2));
    }

    @Test
    public void grippersAndSides() {
        assertEquals(GripperDirection.INT_GRIPPER_LEFT, GripperDirection.getDirectionByInt("Left"));
        assertEquals(GripperDirection.INT_GRIPPER_NONE, GripperDirection.getDirectionByInt("None"));
        // Turning Left by one step gives Bottom, while None stays None for any step.
        assertEquals(GripperDirection.INT_GRIPPER_BOTTOM, GripperDirection.rotateDirection(GripperDirection.INT_GRIPPER_LEFT, 1));
        assertEquals(GripperDirection.INT_GRIPPER_NONE, GripperDirection.rotateDirection(GripperDirection.INT_GRIPPER_NONE, 1));
        // isFront accepts "FRONT" regardless of case, but toInt treats lower-case "front" as
        // unknown. formatSide capitalises a known side and returns any other text as given.
        assertTrue(SurfaceSide.isFront("FRONT"));
        assertEquals("Back", SurfaceSide.formatSide("back"));
        assertEquals("Other", SurfaceSide.formatSide("Other"));
        assertEquals(SurfaceSide.SIDE_INT_UNKNOWN, SurfaceSide.toInt("front"));
        assertEquals("Back", SurfaceSide.toString(SurfaceSide.SIDE_INT_BACK));
        // A code outside the known sides, such as 5, gives null rather than an exception.
        assertNull(SurfaceSide.toString(5));
    }

    @Test
    public void affineTransformsMoveAndRotate() throws Exception {
        // Traced with the six values 0, 1, -1, 0, 400, 50: corner (0,0) maps to (400,50) and
        // corner (200,100) maps to (300,250). The rectangle (0,0)-(200,100) therefore becomes
        // (300,50)-(400,250), which is a 90 degree turn.
        ImpAffineTransform rotate = ImpAffineTransform.valueOf(new double[] {0, 1, -1, 0, 400, 50});
        assertEquals(90.0, rotate.getRotateDeg(), 1e-9);
        // With only four values there is no translation, and the opposite turn reads as 270
        // degrees.
        assertEquals(270.0, ImpAffineTransform.valueOf(new double[] {0, -1, 1, 0}).getRotateDeg(), 1e-9);
        assertTrue(new DoubleRect(300, 50, 400, 250).nearlyEquals(rotate.transform(new DoubleRect(0, 0, 200, 100)), 1e-9));
        DoubleXyPair point = new DoubleXyPair(10, 20);
        assertTrue(point.nearlyEquals(rotate.invert().transform(rotate.transform(point)), 1e-9));
        // A null array gives the shared UNIT constant rather than an exception.
        assertEquals(ImpAffineTransform.UNIT, ImpAffineTransform.valueOf(null));
        assertArrayEquals(new double[] {0, 1, -1, 0, 400, 50}, rotate.toArray(), 0);

        // The determinant is 1*4 - 2*2 = 0, so the transform is not regular, and both inversion
        // and angle extraction throw TrfArithmeticException.
        PlaneTrf singular = new PlaneTrf(1, 2, 2, 4);
        assertFalse(singular.isRegular());
        try {
            singular.getInvert();
            fail();
        } catch (TrfArithmeticException expected) {
        }
        try {
            singular.getRotateDeg();
            fail();
        } catch (TrfArithmeticException expected) {
        }
        assertTrue(new PlaneTrf(2, 0, 0, 2).isAlternate());
        // The transformed rectangle is normalised so left stays below right: mirroring x sends
        // 1..3 to -3..-1.
        assertEquals(new DoubleRect(-3, 0, -1, 2), new PlaneTrf(-1, 0, 0, 1).transform(new DoubleRect(1, 0, 3, 2)));
        double h = Math.sqrt(0.5);
        // The result is the bounding box of the transformed corners. Turning the unit square by 45
        // degrees with h = sqrt(0.5) gives x from -h to h and y from 0 to 2h.
        assertTrue(new DoubleRect(-h, 0, h, 2 * h).nearlyEquals(new PlaneTrf(h, -h, h, h).transform(new DoubleRect(0, 0, 1, 1)), 1e-9));

        DoubleRect rect = DoubleRect.valueOf(new double[] {0, 0, 2, 3});
        assertEquals("0.0 0.0 2.0 3.0", rect.toNMTOKENS());
        // The size is width and height: (2-0, 3-0) gives (2,3).
        assertEquals(new DoubleXyPair(2, 3), rect.size());
        assertEquals(rect.hashCode(), new DoubleRect(0, 0, 2, 3).hashCode());
        assertEquals(new DoubleXyPair(3, 1), new DoubleXyPair(1, 2).plus(new DoubleXyPair(2, -1)));
        try {
            // A point pair needs two values, so a one-element array is rejected.
            DoubleXyPair.valueOf(new double[] {1});
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void boxConversionsAndSizes() {
        JDFLayoutConverter converter = new JDFLayoutConverter();
        // Each bleed is the negated gap between the two boxes, written with five decimals. The top
        // is 690-700 = -10 and the right is 880-900 = -20, while the bottom and left are the
        // negated offsets 20 and 10 of the inner box's corner.
        Bleed bleed = converter.convertBleed("0 0 900 700", "10 20 880 690");
        assertEquals("-10.00000", bleed.getTop());
        assertEquals("-20.00000", bleed.getRight());
        assertEquals("-20.00000", bleed.getBottom());
        assertEquals("-10.00000", bleed.getLeft());
        assertNull(converter.convertBleed("0 0 900", "10 20 880 690"));
        // Traced with the box "100 0 900 600": width 900-100 = 800 and height 600-0 = 600. The
        // two-number output size takes its first value, and too few numbers give null.
        assertEquals("800.00000", converter.convertPaperSizeXByString("100 0 900 600"));
        assertEquals("600.00000", converter.convertPaperSizeYByString("100 0 900 600"));
        assertEquals("1000.00000", converter.convertOutputSizeXByString("1000 800"));
        assertNull(converter.convertOutputSizeY("1000"));
        assertEquals("700.00000", converter.convertForImportJDFOutputSizeYByString("0 0 900 700"));
        assertNull(converter.convertForImportJDFOutputSizeX("0 0"));
        // X is the sum of the two CTM translations, 10 + 5 = 15. A plate CTM cut to two numbers
        // gives null, and the film base Y comes from its translation alone, 20.
        assertEquals(new BigDecimal(15), converter.convertPlateOutputBasePointX("1 0 0 1 10 20", "1 0 0 1 5 7"));
        assertNull(converter.convertPlateOutputBasePointY("1 0 0 1 10 20", "1 0"));
        assertEquals(new BigDecimal(20), converter.convertFilmOutputBasePointY("1 0 0 1 10 20"));
    }
}
