/*
 * Gson fills the child id and the nested school and class objects. Either nested object is null
 * when its key is absent, so a chain such as getSchool().getSchoolID() needs both levels present
 * in the JSON.
 */
package com.rd.buildeducation.model;

/**
 * 孩子信息
 */
public class ChildInfo {
    private String childID;
    private School school;
    private ChildClass childClass;

    public String getChildID() {
        return childID;
    }

    public School getSchool() {
        return school;
    }

    public ChildClass getChildClass() {
        return childClass;
    }

    public static class School {
        private String schoolID;

        public String getSchoolID() {
            return schoolID;
        }
    }

    public static class ChildClass {
        private String classID;

        public String getClassID() {
            return classID;
        }
    }
}
