package com.calrovex.dms.qwj.ui.operate.check;

/**
 * Enters the result of a light check section (section type "2"), opened from the report input
 * with the same extras as OperateCheckSectionDetailActivity, whose form it uses.
 */
public class OperateCheckSectionLightDetailActivity extends OperateCheckSectionDetailActivity {
}
