/*
 * A tree of permissions for a named role: permissions holds groups, and each group may nest child
 * groups in childList and list its own permissions in twoList. Only checked can change, so a
 * screen can tick permissions in place on the parsed tree.
 */
package com.calrovex.dms.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the {@code mUserController/queryRoles} answer (ApiService#queryPartsMallControlAll).
 */
public class LimitObject {

    private ArrayList<LimitGroupObject> permissions;
    private String name;

    public ArrayList<LimitGroupObject> getPermissions() {
        return permissions;
    }

    public String getName() {
        return name;
    }

    /**
     * One entry of {@code permissions}.
     */
    public static class LimitGroupObject {

        /**
         * Has the same type as its parent, so groups can nest to any depth. Walking the tree needs
         * recursion or a stack, and a null childList should be treated as having no children.
         */
        private ArrayList<LimitGroupObject> childList;
        private String groupName;
        private List<LimitGrpoupDetailObject> twoList;

        public ArrayList<LimitGroupObject> getChildList() {
            return childList;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<LimitGrpoupDetailObject> getTwoList() {
            return twoList;
        }
    }

    /**
     * One permission of a permission group, with its checked flag.
     */
    public static class LimitGrpoupDetailObject {

        /**
         * false until set. setChecked changes this object in place, so every holder of the tree
         * sees the change.
         */
        private boolean checked;
        private String id;
        private String name;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
