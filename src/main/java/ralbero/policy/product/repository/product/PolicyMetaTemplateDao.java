/*
 * Repository fetching a MetaTemplate by its template code, null when none exists and failing if
 * several match.
 */
package ralbero.policy.product.repository.product;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.product.MetaTemplate;

public interface PolicyMetaTemplateDao extends JpaRepository<MetaTemplate, String> {

    MetaTemplate findByMetaTemplateCode(String metaTemplateCode);
}
