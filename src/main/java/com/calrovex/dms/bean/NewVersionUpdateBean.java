/*
 * Wraps one VersionUpdateBean made of two url strings, an int code, remark text and a necessary
 * flag. Both classes implement Serializable, so the outer bean and its nested one serialize
 * together.
 */
package com.calrovex.dms.bean;

import com.calrovex.dms.utils.StringUtils;

import java.io.Serializable;

public class NewVersionUpdateBean implements Serializable {

    private VersionUpdateBean versionUpdate;

    public VersionUpdateBean getVersionUpdate() {
        return versionUpdate;
    }

    public void setVersionUpdate(VersionUpdateBean versionUpdate) {
        this.versionUpdate = versionUpdate;
    }

    public static class VersionUpdateBean implements Serializable {

        private String url;
        private String necessary;
        private String newUrl;
        private int code;
        private String remark;

        public String getUrl() {
            return url;
        }

        public String getNecessary() {
            // When StringUtils.isEmpty reports the stored value empty, the getter returns "0"
            // instead, so callers get that default rather than an empty flag. Any other stored
            // string is returned as is.
            return StringUtils.isEmpty(necessary)?"0":necessary;
        }

        public String getNewUrl() {
            return newUrl;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
