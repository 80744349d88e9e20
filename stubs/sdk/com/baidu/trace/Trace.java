// Stand-in for the Baidu trace SDK's trace: the entity (here the driver) whose track is kept.
package com.baidu.trace;

public class Trace {
    private final String entityName;

    public Trace(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
