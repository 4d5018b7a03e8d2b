/*
 * One updateDb element of an updateStep: the database it applies to (attribute dbName), the
 * sql_before statements run before the tables are created and the sql_after statements run after.
 */
package com.pelvavex.youti.app.db.update.entity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UpdateDb {

    private String dbName;
    private List<String> sqlBefores;
    private List<String> sqlAfters;

    public UpdateDb(Element ele) {
        dbName = ele.getAttribute("dbName");
        sqlBefores = texts(ele, "sql_before");
        sqlAfters = texts(ele, "sql_after");
    }

    static List<String> texts(Element ele, String tag) {
        List<String> list = new ArrayList<>();
        NodeList nodes = ele.getElementsByTagName(tag);
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add(nodes.item(i).getTextContent());
        }
        return list;
    }

    public String getDbName() {
        return dbName;
    }

    public List<String> getSqlBefores() {
        return sqlBefores;
    }

    public List<String> getSqlAfters() {
        return sqlAfters;
    }
}
