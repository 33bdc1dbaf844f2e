/*
 * Binds one model entry to and from JSON through Jackson: mostly string fields, an Integer price
 * and a nested array of ColorList objects. On reading, Jackson calls the annotated setters for
 * known keys and setAdditionalProperty for all others. On writing, it uses the getters in the
 * @JsonPropertyOrder sequence, skips null values and appends the extra keys. toString, hashCode
 * and equals walk every instance field by reflection, so the nested color list and the extra-key
 * map take part in all three.
 */
package com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * NON_NULL drops null fields only; an empty colorList is not null and is still written as [].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "modelId",
    "modelAge",
    "modelName",
    "colorList",
    "modelGear",
    "modelPrice",
    "modelTypename",
    "modelGearbox",
    "modelDrive",
    "modelDisp",
    "modelOutColor"
})
public class ModelList {

    @JsonProperty("modelId")
    private String modelId;
    @JsonProperty("modelAge")
    private String modelAge;
    @JsonProperty("modelName")
    private String modelName;
    // Starts as an empty ArrayList, so callers can iterate or add without a null check, and a
    // payload without colorList leaves it empty rather than null; Jackson turns each element of
    // the JSON array into one ColorList.
    @JsonProperty("colorList")
    private java.util.List<ColorList> colorList = new ArrayList<>();
    @JsonProperty("modelGear")
    private String modelGear;
    // Integer rather than int, so an absent price stays null and is omitted; a JSON number beyond
    // the int range makes Jackson fail the read instead of wrapping.
    @JsonProperty("modelPrice")
    private Integer modelPrice;
    @JsonProperty("modelTypename")
    private String modelTypename;
    @JsonProperty("modelGearbox")
    private String modelGearbox;
    @JsonProperty("modelDrive")
    private String modelDrive;
    @JsonProperty("modelDisp")
    private String modelDisp;
    @JsonProperty("modelOutColor")
    private String modelOutColor;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The modelId
     */
    @JsonProperty("modelId")
    public String getModelId() {
        return modelId;
    }

    /**
     * 
     * @param modelId
     *     The modelId
     */
    @JsonProperty("modelId")
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    /**
     * 
     * @return
     *     The modelAge
     */
    @JsonProperty("modelAge")
    public String getModelAge() {
        return modelAge;
    }

    /**
     * 
     * @param modelAge
     *     The modelAge
     */
    @JsonProperty("modelAge")
    public void setModelAge(String modelAge) {
        this.modelAge = modelAge;
    }

    /**
     * 
     * @return
     *     The modelName
     */
    @JsonProperty("modelName")
    public String getModelName() {
        return modelName;
    }

    /**
     * 
     * @param modelName
     *     The modelName
     */
    @JsonProperty("modelName")
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * 
     * @return
     *     The colorList
     */
    @JsonProperty("colorList")
    public java.util.List<ColorList> getColorList() {
        // Returns the field itself, so additions made by the caller change this object and its
        // hash code.
        return colorList;
    }

    /**
     * 
     * @param colorList
     *     The colorList
     */
    @JsonProperty("colorList")
    public void setColorList(java.util.List<ColorList> colorList) {
        // Passing null replaces the default empty list; after that, colorList is omitted from the
        // output and getColorList returns null.
        this.colorList = colorList;
    }

    /**
     * 
     * @return
     *     The modelGear
     */
    @JsonProperty("modelGear")
    public String getModelGear() {
        return modelGear;
    }

    /**
     * 
     * @param modelGear
     *     The modelGear
     */
    @JsonProperty("modelGear")
    public void setModelGear(String modelGear) {
        this.modelGear = modelGear;
    }

    /**
     * 
     * @return
     *     The modelPrice
     */
    @JsonProperty("modelPrice")
    public Integer getModelPrice() {
        return modelPrice;
    }

    /**
     * 
     * @param modelPrice
     *     The modelPrice
     */
    @JsonProperty("modelPrice")
    public void setModelPrice(Integer modelPrice) {
        this.modelPrice = modelPrice;
    }

    /**
     * 
     * @return
     *     The modelTypename
     */
    @JsonProperty("modelTypename")
    public String getModelTypename() {
        return modelTypename;
    }

    /**
     * 
     * @param modelTypename
     *     The modelTypename
     */
    @JsonProperty("modelTypename")
    public void setModelTypename(String modelTypename) {
        this.modelTypename = modelTypename;
    }

    /**
     * 
     * @return
     *     The modelGearbox
     */
    @JsonProperty("modelGearbox")
    public String getModelGearbox() {
        return modelGearbox;
    }

    /**
     * 
     * @param modelGearbox
     *     The modelGearbox
     */
    @JsonProperty("modelGearbox")
    public void setModelGearbox(String modelGearbox) {
        this.modelGearbox = modelGearbox;
    }

    /**
     * 
     * @return
     *     The modelDrive
     */
    @JsonProperty("modelDrive")
    public String getModelDrive() {
        return modelDrive;
    }

    /**
     * 
     * @param modelDrive
     *     The modelDrive
     */
    @JsonProperty("modelDrive")
    public void setModelDrive(String modelDrive) {
        this.modelDrive = modelDrive;
    }

    /**
     * 
     * @return
     *     The modelDisp
     */
    @JsonProperty("modelDisp")
    public String getModelDisp() {
        return modelDisp;
    }

    /**
     * 
     * @param modelDisp
     *     The modelDisp
     */
    @JsonProperty("modelDisp")
    public void setModelDisp(String modelDisp) {
        this.modelDisp = modelDisp;
    }

    /**
     * 
     * @return
     *     The modelOutColor
     */
    @JsonProperty("modelOutColor")
    public String getModelOutColor() {
        return modelOutColor;
    }

    /**
     * 
     * @param modelOutColor
     *     The modelOutColor
     */
    @JsonProperty("modelOutColor")
    public void setModelOutColor(String modelOutColor) {
        this.modelOutColor = modelOutColor;
    }

    @Override
    public String toString() {
        // Prints every field by reflection, including each ColorList through its own toString and
        // the extra-key map.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public int hashCode() {
        // Reflective hash over all fields; changing any field, the color list or the extra keys
        // after storing the object in a hash-based collection moves it to another bucket.
        return HashCodeBuilder.reflectionHashCode(this);
    }

    @Override
    public boolean equals(Object other) {
        // Field-by-field comparison, the extra keys included, so two models with the same declared
        // values but different unknown keys are not equal; null gives false.
        return EqualsBuilder.reflectionEquals(this, other);
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Exposes the live map; Jackson writes each entry as a top-level key after the declared
        // ones.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
