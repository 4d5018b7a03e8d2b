/*
 * Holds the two lists read from the upgrade XML document. Every updateStep element becomes an
 * UpdateStep and every createVersion element a CreateVersion, kept in document order.
 * UpdateManager searches these lists in that order, so the later of two matching entries wins. The
 * setters replace a list as a whole.
 */
package com.pelvavex.youti.app.db.update.entity;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UpdateDbXml {

    private List<UpdateStep> updateSteps;
    private List<CreateVersion> createVersions;

    public UpdateDbXml(Document doc) {
        // getElementsByTagName searches the whole tree, so these elements are found at any nesting
        // depth.
        NodeList dbNodes = doc.getElementsByTagName("updateStep");//获取所有updateStep
        UpdateStep step;
        Element updateStep;
        // The lists are always created, so a document without such elements gives empty lists
        // rather than null.
        updateSteps = new ArrayList<>();
        for (int in = 0; in < dbNodes.getLength(); in++) {//遍历updateStep
            updateStep = (Element) dbNodes.item(in);
            step = new UpdateStep(updateStep);
            updateSteps.add(step);
        }

        //获取创表信息
        NodeList versionNodes = doc.getElementsByTagName("createVersion");
        CreateVersion version;
        Element versionElement;
        createVersions = new ArrayList<>();
        for (int in = 0; in < versionNodes.getLength(); in++) {//遍历createVersion
            versionElement = (Element) versionNodes.item(in);
            version = new CreateVersion(versionElement);
            createVersions.add(version);
        }
    }

    public List<UpdateStep> getUpdateSteps() {
        return updateSteps;
    }

    public void setUpdateSteps(List<UpdateStep> updateSteps) {
        this.updateSteps = updateSteps;
    }

    public List<CreateVersion> getCreateVersions() {
        return createVersions;
    }

    public void setCreateVersions(List<CreateVersion> createVersions) {
        this.createVersions = createVersions;
    }
}
