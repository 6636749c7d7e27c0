// Stand-in for SoulPermission's permission list (the library is not served).
package com.qw.soul.permission.bean;

public class Permissions {
    private final String[] names;

    private Permissions(String[] names) {
        this.names = names;
    }

    public static Permissions build(String... names) {
        return new Permissions(names.clone());
    }

    public String[] getPermissionNames() {
        return names.clone();
    }
}
