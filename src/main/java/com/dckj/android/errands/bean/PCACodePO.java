package com.dckj.android.errands.bean;

import com.zennomex.pt.transport.bean.AddressInfoPO;

import java.util.List;

/** Province with its cities and areas, as read from assets/cityjson.json. */
public class PCACodePO {

    private String code;
    private String name;
    private List<City> city;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    public static class City {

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
