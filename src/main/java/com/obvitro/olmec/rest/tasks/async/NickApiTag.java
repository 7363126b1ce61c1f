package com.obvitro.olmec.rest.tasks.async;

import com.google.common.base.Preconditions;

/**
 * Unique identifier for {@link NickApiAsyncTask}. Acts as replacement to ensuring uniqueness of activity/class
 * when task, fired in one class, delivers response in another and activity was destroyed and recreated in between.
 * Also designed to facilitate 'singleton' tasks.
 */
public class NickApiTag {

    private final String tag;

    /**
     * Private, so instances only come from create, which rejects null parts.
     */
    private NickApiTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // Uses the identity hash because hashCode is not overridden. Two tags built from the same
        // owner and name print differently and are separate map keys.
        return tag + "@" + Integer.toHexString(hashCode());
    }

    /**
     * @param classOwner group that tag should belong to
     * @param name specific identifier for tag
     * @return {@link NickApiTag} instance uniquely identified by {@param classOwner} and {@param name}
     */
    public static NickApiTag create(Class classOwner, String name) {
        Preconditions.checkNotNull(classOwner, "Class cannot be null");
        Preconditions.checkNotNull(name, "Name cannot be null");

        // For example, create(Foo.class, "load") with Foo in package a.b gives "a.b.Foo.load".
        final String tag = classOwner.getName() + "." + name;
        return new NickApiTag(tag);
    }
}
