package androidx.recyclerview;

public final class R {

  private R() {}

  public static final class attr {
    private attr() {}

    public static int fastScrollEnabled = 0x7f030212;
    public static int fastScrollHorizontalThumbDrawable = 0x7f030213;
    public static int fastScrollHorizontalTrackDrawable = 0x7f030214;
    public static int fastScrollVerticalThumbDrawable = 0x7f030215;
    public static int fastScrollVerticalTrackDrawable = 0x7f030216;
    public static int layoutManager = 0x7f0302b2;
    public static int recyclerViewStyle = 0x7f0303de;
    public static int reverseLayout = 0x7f0303e4;
    public static int spanCount = 0x7f03041d;
    public static int stackFromEnd = 0x7f030428;

  }

  public static final class dimen {
    private dimen() {}

    public static int fastscroll_default_thickness = 0x7f0600a1;
    public static int fastscroll_margin = 0x7f0600a2;
    public static int fastscroll_minimum_range = 0x7f0600a3;
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0600ac;
    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0600ad;
    public static int item_touch_helper_swipe_escape_velocity = 0x7f0600ae;

  }

  public static final class id {
    private id() {}

    public static int item_touch_helper_previous_elevation = 0x7f080135;

  }

  public static final class styleable {
    private styleable() {}

    public static int[] RecyclerView = { 0x010100c4, 0x010100eb, 0x010100f1, 0x7f030212, 0x7f030213, 0x7f030214, 0x7f030215, 0x7f030216, 0x7f0302b2, 0x7f0303e4, 0x7f03041d, 0x7f030428 };
    public static int RecyclerView_android_clipToPadding = 0x00000001;
    public static int RecyclerView_android_descendantFocusability = 0x00000002;
    public static int RecyclerView_android_orientation = 0x00000000;
    public static int RecyclerView_fastScrollEnabled = 0x00000003;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
    public static int RecyclerView_layoutManager = 0x00000008;
    public static int RecyclerView_reverseLayout = 0x00000009;
    public static int RecyclerView_spanCount = 0x0000000a;
    public static int RecyclerView_stackFromEnd = 0x0000000b;

  }
}
