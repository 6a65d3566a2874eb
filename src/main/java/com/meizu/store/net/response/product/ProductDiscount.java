/*
 * Describes a discount as a name, a remark, an end time and a string-keyed map of
 * ProductDiscountItem prices. toString prints the name, end time and map but leaves out remark.
 */
package com.meizu.store.net.response.product;

import java.util.Map;

public class ProductDiscount {
    private String name;
    private String remark;
    private long endTime;
    /**
     * Stored and returned by reference; toString prints a null map and an empty map the same way.
     */
    private Map<String, ProductDiscountItem> cspuMap;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public Map<String, ProductDiscountItem> getCspuMap() {
        return cspuMap;
    }

    public void setCspuMap(Map<String, ProductDiscountItem> cspuMap) {
        this.cspuMap = cspuMap;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProductDiscount[name:");
        sb.append(name);
        sb.append(", endTime:");
        sb.append(endTime);
        sb.append(", cspuMap:");
        // Each entry prints as [key:item], with a comma after every entry including the last, in
        // the map's iteration order; one entry gives {[k:[price=..., priceCent=...]],}.
        if(cspuMap != null && cspuMap.size() > 0){
            sb.append("{");
            for(Map.Entry<String, ProductDiscountItem> entry : cspuMap.entrySet()){
                sb.append("[");
                sb.append(entry.getKey());
                sb.append(":");
                sb.append(entry.getValue());
                sb.append("],");
            }
            sb.append("}");
        }else{
            // The cast selects append(String), which writes the text null; a bare null literal
            // would not compile because several append overloads accept it.
            sb.append((String) null);
        }
        sb.append("]");
        return sb.toString();
    }

}
