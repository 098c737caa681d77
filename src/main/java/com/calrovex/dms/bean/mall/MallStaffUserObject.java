/*
 * Holds a staff user's option lists: work types, roles, work groups, technician levels and posts.
 * Each getter returns the stored list itself, or null when it was never filled.
 */
package com.calrovex.dms.bean.mall;

import java.util.List;

public class MallStaffUserObject {
  private List<String> worklist;
  private List<String> rolelist;
  private List<MallStaffUserWorkGroupsListObject> workGroupsList;
  private List<MallStaffUserLevelObject> technicianLevellist;

  public List<MallStaffUserPostObject> getPostlist() {
    return postlist;
  }

  /**
   * postlist is declared after its getter. Because it has no initialiser, that order makes no
   * difference to getPostlist.
   */
  private List<MallStaffUserPostObject> postlist;

  public List<String> getWorklist() {
    return worklist;
  }

  public List<String> getRolelist() {
    return rolelist;
  }

  public List<MallStaffUserWorkGroupsListObject> getWorkGroupsList() {
    return workGroupsList;
  }

  public List<MallStaffUserLevelObject> getTechnicianLevellist() {
    return technicianLevellist;
  }
}
