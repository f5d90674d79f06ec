/*
 * Emits a centered text label inside a box node, with the label color animated toward a target
 * chosen from the pressed, selected and enabled flags. Mode 0 lays out a compact box with minimum
 * width and height and reads the compact color set. Any other mode fills the full width and reads
 * the wide color set. Both branches start a layout node, set its measure policy, composition
 * locals, key hash and modifier, then render the text and close the node. They skip all of this
 * when the composer reports that nothing changed.
 */
package unnamed;

import androidx.compose.material3.tokens.MotionSchemeKeyTokens;

import java.util.concurrent.atomic.AtomicInteger;

public final class ToggleLabelContent implements SuspendFunction2 {
  public final int mode;

  public final String text;

  public final ToggleColors colors;

  public final boolean enabled;

  public final boolean pressed;
  public final boolean selected;

  public ToggleLabelContent(String text, ToggleColors toggleColors, boolean enabled, boolean pressed, boolean selected, int mode) {
    this.mode = mode;
    this.text = text;
    this.colors = toggleColors;
    this.enabled = enabled;
    this.pressed = pressed;
    this.selected = selected;
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    int i = this.mode;
    Composer composer = (Composer) object;
    int intValue = ((Number) object2).intValue();
    Unit unit = Unit.INSTANCE;
    MotionSchemeKeyTokens motionSchemeKeyTokens = MotionSchemeKeyTokens.DefaultEffects;
    boolean enabled = this.enabled;
    boolean selected = this.selected;
    boolean pressed = this.pressed;
    ToggleColors toggleColors = this.colors;
    switch (i) {
      case 0:
        // The first argument is bit 0 of the changed value, and the second is false only when the
        // low two bits equal 2; for example 2 gives false and may let the composer skip, while 3
        // gives true.
        if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          MultiValueHolder multiValueHolder = ComposerEmpty.EMPTY;
          // The compact box is given the minimum width and height from LabelSizes, so short text
          // still gets at least that area.
          Modifier sizedModifier = SizeModifiers.sizeIn(ModifierCompanion.INSTANCE, LabelSizes.minWidth, LabelSizes.minHeight);
          LayoutPolicy boxPolicy = BoxMeasurePolicy.create(ArrangementValues.center, false);
          // The hash of the composer's keyHash is compared below with the remembered value to
          // decide whether the node must reconcile it.
          int keyHash = Long.hashCode(composerImpl.keyHash);
          CompositionLocalMap currentCompositionLocalMap = composerImpl.currentCompositionLocalMap();
          Modifier materializedModifier = androidx.compose.ui.b.c(composerImpl, sizedModifier);
          ComposeNodeFactory.instance.getClass();
          Function0 function0 = androidx.compose.ui.node.d.b;
          // When inserting, a new node is made with the factory from node d.b; otherwise the
          // existing node at this position is reused, so startNode must come first and the
          // endGroup(true) at the end must match it.
          composerImpl.startNode();
          if (composerImpl.inserting) {
            composerImpl.createNode(function0);
          } else {
            composerImpl.useNode();
          }
          // The measure policy, composition locals and modifier are set on every pass; set itself
          // decides whether the node needs an update.
          ComposerUpdater.set(composerImpl, androidx.compose.ui.node.d.f, boxPolicy);
          ComposerUpdater.set(composerImpl, androidx.compose.ui.node.d.e, currentCompositionLocalMap);
          SuspendFunction2 suspendFunction2 = androidx.compose.ui.node.d.g;
          // The key hash is reconciled only on first insertion or when the remembered value
          // differs from it.
          if (composerImpl.inserting || !StringComparer.areEqual(composerImpl.rememberedValue(), keyHash)) {
            ComposerChanged.reconcile(keyHash, composerImpl, keyHash, suspendFunction2);
          }
          ComposerUpdater.set(composerImpl, androidx.compose.ui.node.d.d, materializedModifier);
          Object remembered = composerImpl.rememberedValue();
          // The EMPTY sentinel means nothing was remembered at this slot yet, so the
          // KeyedValue(28) function is created and stored once and reused on later passes.
          if (remembered == multiValueHolder) {
            remembered = new KeyedValue(28);
            composerImpl.updateRememberedValue(remembered);
          }
          Function1 function1 = (Function1) remembered;
          AtomicInteger atomicInteger = FocusModifiers.requestCounter;
          // The remembered function is wrapped in an element that is passed to the text renderer
          // as its modifier.
          ElementWithFunction element = new ElementWithFunction(function1);
          // getClass throws NullPointerException if colors is null, before any color field is
          // read.
          toggleColors.getClass();
          // The first matching case wins: pressed and selected gives the pressed-selected color,
          // pressed alone the pressed color, enabled and selected the enabled-selected color,
          // selected alone the selected color, and otherwise the base color; enabled only matters
          // when the label is selected and not pressed.
          long targetColor =
              pressed && selected ? toggleColors.compactPressedSelectedColor
                  : pressed && !selected ? toggleColors.compactPressedColor
                      : enabled && selected ? toggleColors.compactEnabledSelectedColor
                          : selected ? toggleColors.compactSelectedColor
                              : toggleColors.compactColor;
          // The color animation sits in its own replace group with a fixed key; endGroup(false)
          // closes that group before the text is drawn.
          composerImpl.startReplaceGroup(-969417610);
          // Animates from the last value toward the target color with the motion spec for
          // DefaultEffects, so a change in flags fades instead of jumping.
          IntState colorState = androidx.compose.animation.k.a(
              targetColor, ComposerUpdater.motionSpec(motionSchemeKeyTokens, composerImpl), composerImpl);
          composerImpl.endGroup(false);
          // The text takes the animation's current value, not the target, so the color moves
          // across frames.
          long color = ((LongValue) colorState.getValue()).value;
          TextAlignment textAlignment = new TextAlignment(3);
          // Only the text, modifier, color, TextAlignment(3) and composer are set here; the other
          // arguments are zeros or nulls, and the final integer is passed as given.
          TextComposable.render(this.text, element, color, 0L, null, 0L, textAlignment, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 261112);
          // Closes the layout node opened by startNode.
          composerImpl.endGroup(true);
        } else {
          ((ComposerImpl) composer).skipToGroupEnd();
        }
        return unit;
      default:
        if (((ComposerImpl) composer).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
          ComposerImpl composerImpl2 = (ComposerImpl) composer;
          MultiValueHolder multiValueHolder2 = ComposerEmpty.EMPTY;
          // The wide variant fills the full available width instead of applying a minimum size.
          Modifier widthModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f);
          LayoutPolicy boxPolicy2 = BoxMeasurePolicy.create(ArrangementValues.center, false);
          int keyHash2 = Long.hashCode(composerImpl2.keyHash);
          CompositionLocalMap currentCompositionLocalMap2 = composerImpl2.currentCompositionLocalMap();
          Modifier materializedModifier2 = androidx.compose.ui.b.c(composerImpl2, widthModifier);
          ComposeNodeFactory.instance.getClass();
          Function0 function02 = androidx.compose.ui.node.d.b;
          composerImpl2.startNode();
          if (composerImpl2.inserting) {
            composerImpl2.createNode(function02);
          } else {
            composerImpl2.useNode();
          }
          ComposerUpdater.set(composerImpl2, androidx.compose.ui.node.d.f, boxPolicy2);
          ComposerUpdater.set(composerImpl2, androidx.compose.ui.node.d.e, currentCompositionLocalMap2);
          SuspendFunction2 suspendFunction22 = androidx.compose.ui.node.d.g;
          if (composerImpl2.inserting || !StringComparer.areEqual(composerImpl2.rememberedValue(), keyHash2)) {
            ComposerChanged.reconcile(keyHash2, composerImpl2, keyHash2, suspendFunction22);
          }
          ComposerUpdater.set(composerImpl2, androidx.compose.ui.node.d.d, materializedModifier2);
          Object remembered2 = composerImpl2.rememberedValue();
          if (remembered2 == multiValueHolder2) {
            remembered2 = new KeyedValue(28);
            composerImpl2.updateRememberedValue(remembered2);
          }
          Function1 function12 = (Function1) remembered2;
          AtomicInteger atomicInteger2 = FocusModifiers.requestCounter;
          ElementWithFunction element2 = new ElementWithFunction(function12);
          toggleColors.getClass();
          // The same priority order as the compact branch picks from the wide colors, and this
          // branch animates without a surrounding replace group.
          IntState colorState2 = androidx.compose.animation.k.a(
              pressed && selected ? toggleColors.widePressedSelectedColor
                  : pressed && !selected ? toggleColors.widePressedColor
                      : enabled && selected ? toggleColors.wideEnabledSelectedColor
                          : selected ? toggleColors.wideSelectedColor
                              : toggleColors.wideColor,
              ComposerUpdater.motionSpec(motionSchemeKeyTokens, composerImpl2), composerImpl2);
          long color2 = ((LongValue) colorState2.getValue()).value;
          TextAlignment textAlignment2 = new TextAlignment(3);
          TextComposable.render(this.text, element2, color2, 0L, null, 0L, textAlignment2, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 261112);
          // Closes the layout node started for the wide variant.
          composerImpl2.endGroup(true);
        } else {
          ((ComposerImpl) composer).skipToGroupEnd();
        }
        return unit;
    }
  }
}
