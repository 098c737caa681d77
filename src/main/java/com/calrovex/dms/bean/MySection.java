/*
 * Builds list sections on SectionEntity: one constructor wraps a LimitGrpoupDetailObject item, the
 * other builds a header row from its text.
 */
package com.calrovex.dms.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<LimitObject.LimitGrpoupDetailObject> {
    public MySection(LimitObject.LimitGrpoupDetailObject dateItem) {
        super(dateItem);
    }

    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
