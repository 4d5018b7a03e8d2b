/*
 * One createDb element of a createVersion: the database name (attribute name) and its
 * sql_createTable statements.
 */
package com.pelvavex.youti.app.db.update.entity;

import java.util.List;

import org.w3c.dom.Element;

public class CreateDb {

    private String name;
    private List<String> sqlCreates;

    public CreateDb(Element ele) {
        name = ele.getAttribute("name");
        sqlCreates = UpdateDb.texts(ele, "sql_createTable");
    }

    public String getName() {
        return name;
    }

    public List<String> getSqlCreates() {
        return sqlCreates;
    }
}
