/*
 * Maps each animation name to a fixed int constant, and the class holds nothing else, so callers
 * only read these values; every value shares the upper half 0x7f01, while the lower half counts up
 * by one in declaration order from 0x0000 to 0x0024.
 */
package app.res.anim;

/**
* Animation resource IDs.
*/
public final class AnimationResources {
    
    /**
     * As static final ints set to literals, these are compile-time constants that javac copies
     * into each class using them, so a changed value reaches callers only after they are
     * recompiled; they can also serve as switch case labels.
     */
    public static final int abc_fade_in = 0x7f010000;
    
    public static final int abc_fade_out = 0x7f010001;
    
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    
    public static final int abc_popup_enter = 0x7f010003;
    
    public static final int abc_popup_exit = 0x7f010004;
    
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    
    public static final int abc_slide_in_bottom = 0x7f010006;
    
    public static final int abc_slide_in_top = 0x7f010007;
    
    public static final int abc_slide_out_bottom = 0x7f010008;
    
    public static final int abc_slide_out_top = 0x7f010009;
    
    public static final int abc_tooltip_enter = 0x7f01000a;
    
    public static final int abc_tooltip_exit = 0x7f01000b;
    
    /**
     * Numbering runs on without a gap across the name groups: this value directly follows
     * abc_tooltip_exit at 0x7f01000b.
     */
    public static final int anim_bottom_enter = 0x7f01000c;
    
    public static final int anim_bottom_exit = 0x7f01000d;
    
    public static final int anim_empty = 0x7f01000e;
    
    public static final int anim_left_enter = 0x7f01000f;
    
    public static final int anim_left_exit = 0x7f010010;
    
    public static final int anim_right_enter = 0x7f010011;
    
    public static final int anim_right_exit = 0x7f010012;
    
    public static final int anim_top_enter = 0x7f010013;
    
    public static final int anim_top_exit = 0x7f010014;
    
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
    
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
    
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
    
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
    
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
    
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
    
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
    
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
    
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
    
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
    
    public static final int design_bottom_sheet_slide_in = 0x7f010021;
    
    public static final int design_bottom_sheet_slide_out = 0x7f010022;
    
    public static final int design_snackbar_in = 0x7f010023;
    
    /**
     * This last and highest value, 0x7f010024, is the 37th constant counting from 0x7f010000,
     * since 0x24 is 36.
     */
    public static final int design_snackbar_out = 0x7f010024;
}
