/*
 * Immutable DataStore record pairing a device mac with an optional reply text. The staged builder
 * starts as MacStep, so mac must be given before build, id or tReply can be reached, and build
 * fills in a random UUID when no id was set. The QueryField constants name the same three fields
 * for use in query predicates.
 */
package com.amplifyframework.datastore.generated.model;

import com.amplifyframework.core.model.Model;
import com.amplifyframework.core.model.annotations.ModelConfig;
import com.amplifyframework.core.model.annotations.ModelField;
import com.amplifyframework.core.model.query.predicate.QueryField;

import java.util.UUID;

import static com.amplifyframework.core.model.query.predicate.QueryField.field;

/** This is an auto generated class representing the appDeviceReply type in your schema. */
@SuppressWarnings("all")
@ModelConfig(pluralName = "appDeviceReplies", type = Model.Type.USER, version = 1)
public final class appDeviceReply implements Model {
  /**
   * Each constant points at a field of the "appDeviceReply" model type by its schema name, so
   * predicates built from them address the annotated fields below.
   */
  public static final QueryField ID = field("appDeviceReply", "id");
  public static final QueryField MAC = field("appDeviceReply", "mac");
  public static final QueryField T_REPLY = field("appDeviceReply", "tReply");
  private final @ModelField(targetType="ID", isRequired = true) String id;
  private final @ModelField(targetType="String", isRequired = true) String mac;
  private final @ModelField(targetType="String") String tReply;

  public String getId() {
      return id;
  }

  public String getMac() {
      return mac;
  }

  public String getTReply() {
      return tReply;
  }

  /**
   * Private, so outside code creates instances only through Builder.
   */
  private appDeviceReply(String id, String mac, String tReply) {
    this.id = id;
    this.mac = mac;
    this.tReply = tReply;
  }

  /**
   * Typed as MacStep, so a chain begun here must call mac(...) before build, id or tReply are
   * offered.
   */
  public static MacStep builder() {
      return new Builder();
  }

  public interface MacStep {
    BuildStep mac(String mac);
  }

  public interface BuildStep {
    appDeviceReply build();
    BuildStep id(String id);
    BuildStep tReply(String tReply);
  }

  public static class Builder implements MacStep, BuildStep {
    private String id;
    private String mac;
    private String tReply;

    @Override
     public appDeviceReply build() {
        // A null id gets a fresh random UUID string, so two builds from one builder without an id
        // give two different ids.
        String id = this.id != null ? this.id : UUID.randomUUID().toString();

        return new appDeviceReply(
          id,
          mac,
          tReply);
    }

    @Override
     public BuildStep mac(String mac) {
        // Fails with NullPointerException at once, not at build time, in line with the field's
        // isRequired flag.
        java.util.Objects.requireNonNull(mac);
        this.mac = mac;
        return this;
    }

    @Override
     public BuildStep tReply(String tReply) {
        this.tReply = tReply;
        return this;
    }

    /**
     * @param id id
     * @return Current Builder instance, for fluent method chaining
     */
    public BuildStep id(String id) {
        this.id = id;
        return this;
    }
  }
}
