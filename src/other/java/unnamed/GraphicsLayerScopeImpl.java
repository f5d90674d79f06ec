/*
 * Mutable holder for graphics-layer properties that records which ones changed in a bit set. Each
 * setter compares the new value with the stored one and, only when they differ, ORs the property's
 * bit into changedFlags and stores the value. reset restores the defaults and then zeroes the
 * flags. Density and font scale come from a delegate scope.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class GraphicsLayerScopeImpl implements ResolverScope {
    /**
     * Bits used here: 1 scaleX, 2 scaleY, 4 alpha, 32 translationX, 64 translation, 128
     * pivotOffset, 1024 shadowElevation, 2048 cameraDistance, 4096 transformOrigin, 8192 shape,
     * 16384 clip, 524288 compositingStrategy. Writing the public fields directly sets no bits.
     */
    public int changedFlags;
    public float translationX;
    public float shadowElevation;
    public boolean clip;
    public LayerOutline outline;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float alpha = 1.0F;
    public long translation;
    /**
     * The chained assignment starts translation and pivotOffset both at OffsetDefaults.Zero.
     */
    public long pivotOffset = translation = OffsetDefaults.Zero;
    public float cameraDistance = 8.0F;
    public long transformOrigin = TransformOrigin.Center;
    public SizeLayoutFactory shape = BundleFactory.DefaultShape;
    public long size = 9205357640488583168L;
    public ResolverScope delegate = ComposeSupport.defaultScale();
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public int compositingStrategy = 3;

    /**
     * Bits are set along the way, but the final assignment discards them, so changedFlags is
     * always 0 after a reset.
     */
    public final void reset() {
        setScaleX(1.0F);
        setScaleY(1.0F);
        setAlpha(1.0F);
        setTranslationX(0.0F);
        long defaultValue = OffsetDefaults.Zero;
        setTranslation(defaultValue);
        setPivotOffset(defaultValue);
        // Shadow elevation, camera distance and compositing strategy have no setter here, so reset
        // compares and writes them inline, each with its own bit.
        if (this.shadowElevation != 0.0F) {
            this.changedFlags |= 1024;
            this.shadowElevation = 0.0F;
        }
        if (this.cameraDistance != 8.0F) {
            this.changedFlags |= 2048;
            this.cameraDistance = 8.0F;
        }
        setTransformOrigin(TransformOrigin.Center);
        setShape(BundleFactory.DefaultShape);
        setClip(false);
        if (this.compositingStrategy != 3) {
            this.changedFlags |= 524288;
            this.compositingStrategy = 3;
        }
        // size and outline are reset every time and are never flagged.
        this.size = 9205357640488583168L;
        this.outline = null;
        this.changedFlags = 0;
    }

    public final void setAlpha(float value) {
        // The comparison is on exact floats: setAlpha(0.5F) on 1.0 sets bit 4, and a second
        // setAlpha(0.5F) returns early. NaN never equals itself, so setting NaN sets the bit again
        // on every call.
        if (this.alpha == value) {
            return;
        }
        this.changedFlags |= 4;
        this.alpha = value;
    }

    public final void setTranslation(long value) {
        // Offsets are held as longs and compared through Offset.equals.
        if (!(Offset.equals(this.translation, value))) {
            this.changedFlags |= 64;
            this.translation = value;
        }
    }

    public final void setClip(boolean value) {
        if (this.clip != value) {
            this.changedFlags |= 16384;
            this.clip = value;
        }
    }

    public final void setScaleX(float value) {
        if (this.scaleX == value) {
            return;
        }
        this.changedFlags |= 1;
        this.scaleX = value;
    }

    public final void setScaleY(float value) {
        if (this.scaleY == value) {
            return;
        }
        this.changedFlags |= 2;
        this.scaleY = value;
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    public final void setTranslationX(float value) {
        if (this.translationX == value) {
            return;
        }
        this.changedFlags |= 32;
        this.translationX = value;
    }

    public final void setShape(SizeLayoutFactory value) {
        if (!ComposeSupport.areEqual(this.shape, value)) {
            this.changedFlags |= 8192;
            this.shape = value;
        }
    }

    public final void setPivotOffset(long value) {
        if (!(Offset.equals(this.pivotOffset, value))) {
            this.changedFlags |= 128;
            this.pivotOffset = value;
        }
    }

    public final void setTransformOrigin(long value) {
        if (!(TransformOrigin.equals(this.transformOrigin, value))) {
            this.changedFlags |= 4096;
            this.transformOrigin = value;
        }
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }
}
