/*
 * Two operations, each given both a proto reader and a proto writer.
 */
package unnamed;

public interface ProtoVisitor {
  void readFrom(ProtoReader protoReader, ProtoWriter protoWriter);

  void writeTo(ProtoReader protoReader, ProtoWriter protoWriter);
}
