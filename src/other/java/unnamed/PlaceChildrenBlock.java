/*
 * Places measured children inside a layout scope when invoked with a PlacementScope. The start and
 * center placeables go at the origin. The title is placed at an x derived from the width
 * difference and two alignment calls, at a y of height minus offset. The footer is aligned to the
 * bottom, and the badge is placed only when a Badge is present, using its offset and the stored
 * baseline.
 */
package unnamed;

public final class PlaceChildrenBlock implements Function1 {
  public final Placeable startPlaceable;

  public final Placeable centerPlaceable;

  public final Placeable titlePlaceable;

  public final int width;

  public final Alignment density;

  public final ListProducer layoutDirection;

  public final int height;

  public final int offset;

  public final Placeable footerPlaceable;

  public final Badge badge;

  public final Placeable badgePlaceable;

  public final Integer badgeBaseline;

  public PlaceChildrenBlock(
      Placeable placeable,
      Placeable placeable2,
      Placeable placeable3,
      int width,
      Alignment alignment,
      ListProducer listProducer,
      int height,
      int offset,
      Placeable placeable4,
      Badge badge,
      Placeable placeable5,
      Integer num) {
    this.startPlaceable = placeable;
    this.centerPlaceable = placeable2;
    this.titlePlaceable = placeable3;
    this.width = width;
    this.density = alignment;
    this.layoutDirection = listProducer;
    this.height = height;
    this.offset = offset;
    this.footerPlaceable = placeable4;
    this.badge = badge;
    this.badgePlaceable = placeable5;
    this.badgeBaseline = num;
  }

  @Override
  public final Object invoke(Object obj) {
    PlacementScope placementScope = (PlacementScope) obj;
    // The start placeable uses placeRelative, while the others use placeAt with a z index of 0.
    PlacementScope.placeRelative(placementScope, this.startPlaceable, 0, 0);
    placementScope.placeAt(this.centerPlaceable, 0, 0, 0.0f);
    Placeable placeable = this.titlePlaceable;
    // size is the free horizontal space beside the title; for example a width of 100 and a title
    // width of 40 give 60.
    int size = this.width - placeable.width;
    Alignment alignment = this.density;
    ListProducer listProducer = this.layoutDirection;
    int alignHorizontal = alignment.alignHorizontal(
            listProducer, listProducer.getLayoutDirection())
        + size;
    ListProducer listProducer2 = this.layoutDirection;
    // Integer division truncates; with size 60 and both alignment calls returning 0, x is (0 + 60
    // - 0) / 2 = 30, which puts the title in the middle of the free space.
    int alignVertical = (alignHorizontal - alignment.alignVertical(listProducer2, listProducer2.getLayoutDirection())) / 2;
    int height = this.height;
    int offset = this.offset;
    placementScope.placeAt(placeable, alignVertical, height - offset, 0.0f);
    Placeable placeable2 = this.footerPlaceable;
    // y is height minus the footer's own height, so the footer's bottom edge meets the layout's
    // bottom.
    placementScope.placeAt(placeable2, 0, height - placeable2.height, 0.0f);
    Badge badge = this.badge;
    // badgeBaseline must be non-null whenever badge is non-null; checkNotNull enforces this before
    // intValue is called, and the badge's y is height minus that baseline.
    if (badge != null) {
      Placeable placeable3 = this.badgePlaceable;
      Integer num = this.badgeBaseline;
      StringComparer.checkNotNull(num);
      placementScope.placeAt(placeable3, badge.offset, height - num.intValue(), 0.0f);
    }
    return Unit.INSTANCE;
  }
}
