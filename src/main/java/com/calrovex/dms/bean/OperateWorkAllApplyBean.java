/*
 * Holds the application catalogue in two lists. appFuncitionList groups entries under an
 * AppFunctionGroupBean, and each group has its own list of AppFuncitionListBean entries;
 * appUserFunctionList holds AppUserFunctionListBean entries separately. Group entries are
 * read-only apart from the select flag, while user entries have setters for most fields, so
 * callers can build or edit them in place. Getters return the stored list itself, not a copy, so
 * changes a caller makes to a returned list change this object. None of these classes is
 * Serializable.
 */
package com.calrovex.dms.bean;

import java.util.List;

/**
 * Data of the {@code application/getMoreApplication} answer (ApiService#queryOperateWorkAllApply).
 */
public class OperateWorkAllApplyBean {

    /**
     * The outer list of groups; it is null, not empty, when nothing filled it.
     */
    private List<AppFuncitionListBeanX> appFuncitionList;
    private List<AppUserFunctionListBean> appUserFunctionList;

    public List<AppFuncitionListBeanX> getAppFuncitionList() {
        return appFuncitionList;
    }

    public List<AppUserFunctionListBean> getAppUserFunctionList() {
        return appUserFunctionList;
    }

    /**
     * One entry of {@code appFuncitionList}.
     */
    public static class AppFuncitionListBeanX {

        /**
         * Group heading; may be null, so check it before reading its name.
         */
        private AppFuncitionListBeanX.AppFunctionGroupBean appFunctionGroup;
        /**
         * Same field name as the outer list but a different element type: this one holds the
         * entries of a single group.
         */
        private List<AppFuncitionListBeanX.AppFuncitionListBean> appFuncitionList;

        public AppFuncitionListBeanX.AppFunctionGroupBean getAppFunctionGroup() {
            return appFunctionGroup;
        }

        public List<AppFuncitionListBeanX.AppFuncitionListBean> getAppFuncitionList() {
            return appFuncitionList;
        }

        /**
         * One entry of {@code appFuncitionList}.
         */
        public static class AppFuncitionListBean {

            private String name;
            private String id;
            /**
             * The only mutable field of an entry and its only non-String one. It starts false and
             * changes only through setSelect, so it holds state the caller sets rather than data
             * from the answer.
             */
            private boolean select;
            /**
             * Kept as a string rather than a boolean, so callers compare the text, and the exact
             * form of the value matters.
             */
            private String isWeb;
            private String webtype;
            private String webUrl;
            private String hasPermission;
            private String logo;
            private String permissionId;
            /**
             * Order key kept as text; sorting on it as a string puts "10" before "9", so parse it
             * first for numeric order.
             */
            private String sortId;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getIsWeb() {
                return isWeb;
            }

            public String getWebtype() {
                return webtype;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public String getHasPermission() {
                return hasPermission;
            }

            public String getLogo() {
                return logo;
            }

            public String getPermissionId() {
                return permissionId;
            }

            public String getSortId() {
                return sortId;
            }
        }

        /**
         * The {@code appFunctionGroup} object.
         */
        public static class AppFunctionGroupBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }

    /**
     * One entry of {@code appUserFunctionList}.
     */
    public static class AppUserFunctionListBean {

        private String id;
        private String appFunctionID;
        private String name;
        private String hasPermission;
        private String logo;
        private String isWeb;
        private String webtype;
        private String webUrl;
        private String permissionId;
        private String sortId;

        /**
         * Unlike in group entries, id and name can be replaced through setters, so an entry may be
         * built by hand rather than only read from the answer.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppFunctionID() {
            return appFunctionID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHasPermission(String hasPermission) {
            this.hasPermission = hasPermission;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIsWeb() {
            return isWeb;
        }

        public void setIsWeb(String isWeb) {
            this.isWeb = isWeb;
        }

        public String getWebtype() {
            return webtype;
        }

        public void setWebtype(String webtype) {
            this.webtype = webtype;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getPermissionId() {
            return permissionId;
        }

        public void setPermissionId(String permissionId) {
            this.permissionId = permissionId;
        }

        public void setSortId(String sortId) {
            this.sortId = sortId;
        }
    }
}
