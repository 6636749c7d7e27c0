/*
 * Read-only three-level tree of codes and names: a PCACodePO owns a list of CityBean, and each
 * CityBean owns a list of AddressInfoPO as its third level.
 */
package com.dckj.android.errands.bean;

import com.zennomex.pt.transport.bean.AddressInfoPO;

import java.util.List;

/** One top-level entry of a code/name list asset, with its second and third levels. */
public class PCACodePO {
    private String code;
    private String name;
    /**
     * With no setters or constructor, both lists stay null until something writes the fields
     * directly, so walk them with null checks.
     */
    private List<CityBean> city;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String code;
        private String name;
        private List<AddressInfoPO> area;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<AddressInfoPO> getArea() {
            return area;
        }
    }
}
