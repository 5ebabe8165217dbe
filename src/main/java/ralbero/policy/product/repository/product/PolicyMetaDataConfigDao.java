/*
 * Repository returning the one PolicyMetaDataConfig for a table and column name pair: null when
 * none matches, IncorrectResultSizeDataAccessException when several do.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.PolicyMetaDataConfig;

public interface PolicyMetaDataConfigDao extends JpaRepository<PolicyMetaDataConfig, String> {

    PolicyMetaDataConfig findByTableNameAndColumnName(String tableName, String columnName);
}
