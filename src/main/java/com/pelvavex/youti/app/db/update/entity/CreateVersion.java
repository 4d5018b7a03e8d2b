/*
 * One createVersion element of the upgrade XML: the versions it serves (attribute version,
 * separated by commas) and one CreateDb per createDb child.
 */
package com.pelvavex.youti.app.db.update.entity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CreateVersion {

    private String version;
    private List<CreateDb> createDbs;

    public CreateVersion(Element ele) {
        version = ele.getAttribute("version");
        createDbs = new ArrayList<>();
        NodeList dbs = ele.getElementsByTagName("createDb");
        for (int i = 0; i < dbs.getLength(); i++) {
            createDbs.add(new CreateDb((Element) dbs.item(i)));
        }
    }

    public String getVersion() {
        return version;
    }

    public List<CreateDb> getCreateDbs() {
        return createDbs;
    }
}
